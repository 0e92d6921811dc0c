package com.zenlador.shunbian.entity;

/**
 * An entry of the hot-fix patch list.
 */
public class PatchRes {
}
