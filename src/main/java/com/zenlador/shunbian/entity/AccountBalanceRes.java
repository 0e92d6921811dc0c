/*
 * Carries an account balance as a string and parameterizes BaseRes with its own type.
 */
package com.zenlador.shunbian.entity;

public class AccountBalanceRes extends BaseRes<AccountBalanceRes> {
	/**
	 * 账户余额
	 */
	private String accountbalance;

	public String getAccountbalance() {
		return accountbalance;
	}

	public void setAccountbalance(String accountbalance) {
		this.accountbalance = accountbalance;
	}

}
