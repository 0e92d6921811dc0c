/*
 * Holds one job posting as plain fields: address, company, description, salary and age ranges,
 * education, sex, tags, title, ids, an owning UserBeanRes and three status flags. It implements
 * neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as it is. No
 * method computes or checks anything; each accessor only reads or writes its field. Only
 * setDistrictName returns this for chaining.
 */
package com.zenlador.shunbian.entity.maoting;

import com.zenlador.shunbian.entity.UserBeanRes;

public class EmployRes {

    private String address;

    private CompanyRes company;
    private String descript;
    private String districtName;
    private int edu;
    /**
     * The age and salary bounds are separate min and max ints. Nothing here keeps min at or below
     * max, so a consumer comparing them must handle either order.
     */
    private int maxage;
    private int maxsalary;
    private int minage;
    private int minsalary;
    private int minyear;
    /**
     * Kept as text and never parsed here, so sorting by it depends on the string format supplied.
     */
    private String modifytime;
    private String requirement;

    /**
     * The accessors for this field are named getsUser and setsUser, following the lower-case s in
     * the field name.
     */
    private UserBeanRes sUser;
    /**
     * salarytype, sex and edu are raw ints with no mapping or range check in this class.
     */
    private int salarytype;
    private int sex;
    /**
     * Stored as one String and never split in this class.
     */
    private String tagids;
    private String title;
    private int userid;
    private int zpid;

    /**
     * The only boolean status; its getter is isHasExpire. isCollected and isToudi are ints, read
     * through getIsCollected and getIsToudi.
     */
    private boolean hasExpire;
    private int isCollected;
    private int isToudi;

    public boolean isHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(boolean hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getDistrictName() {
        return districtName;
    }

    public EmployRes setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public CompanyRes getCompany() {
        return company;
    }

    public void setCompany(CompanyRes company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public int getIsToudi() {
        return isToudi;
    }

    public void setIsToudi(int isToudi) {
        this.isToudi = isToudi;
    }

    public int getMaxage() {
        return maxage;
    }

    public void setMaxage(int maxage) {
        this.maxage = maxage;
    }

    public int getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(int maxsalary) {
        this.maxsalary = maxsalary;
    }

    public int getMinage() {
        return minage;
    }

    public void setMinage(int minage) {
        this.minage = minage;
    }

    public int getMinsalary() {
        return minsalary;
    }

    public void setMinsalary(int minsalary) {
        this.minsalary = minsalary;
    }

    public int getMinyear() {
        return minyear;
    }

    public void setMinyear(int minyear) {
        this.minyear = minyear;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public UserBeanRes getsUser() {
        return sUser;
    }

    public void setsUser(UserBeanRes sUser) {
        this.sUser = sUser;
    }

    public int getSalarytype() {
        return salarytype;
    }

    public void setSalarytype(int salarytype) {
        this.salarytype = salarytype;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTagids() {
        return tagids;
    }

    public void setTagids(String tagids) {
        this.tagids = tagids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getZpid() {
        return zpid;
    }

    public void setZpid(int zpid) {
        this.zpid = zpid;
    }
}
