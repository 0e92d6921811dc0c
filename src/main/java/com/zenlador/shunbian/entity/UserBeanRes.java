/*
 * Carries a user's profile, counters and flags, and lets Android pass the object between
 * components as a Parcelable. writeToParcel writes every field in one fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, because a
 * Parcel records no field names. Boxed Integer fields travel through writeValue and readValue,
 * BigDecimal and KDistrict through writeSerializable, booleans as one byte, and strings and
 * primitives through the typed calls. Apart from three setters that return this for chaining, the
 * rest is plain getter and setter access.
 */
package com.zenlador.shunbian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Because it implements Parcelable, an instance can be put into an Intent or Bundle and rebuilt on
 * the other side through CREATOR.
 */
public class UserBeanRes implements Parcelable {

    /**
     * Builds an empty user in which gender, authorized, companyauth and integral start at 0 and
     * agoraid starts as an empty string. Every other reference field starts null, and every other
     * primitive starts at zero or false.
     */
    public UserBeanRes() {
    }

    /**
     * Rebuilds a user from a Parcel produced by writeToParcel, reading each slot in the exact
     * write sequence. Field initializers run before this body, but every field is then overwritten
     * by a read, so a null that was written comes back as null.
     */
    protected UserBeanRes(Parcel in) {
        // readSerializable returns a Serializable. The cast to BigDecimal holds only because
        // writeToParcel put energy, a BigDecimal or null, in this slot.
        energy = (BigDecimal) in.readSerializable();
        // readValue returns null when null was written, so boxed fields such as userid can come
        // back null. Reading this slot with readInt would instead pick up the type tag that
        // writeValue stores, which would shift every later read.
        userid = (Integer) in.readValue(Integer.class.getClassLoader());
        realname = in.readString();
        username = in.readString();
        mobile = in.readString();
        password = in.readString();
        avatar = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        districtcode = (Integer) in.readValue(Integer.class.getClassLoader());
        category = (Integer) in.readValue(Integer.class.getClassLoader());
        authorized = (Integer) in.readValue(Integer.class.getClassLoader());
        companyauth = (Integer) in.readValue(Integer.class.getClassLoader());
        integral = (Integer) in.readValue(Integer.class.getClassLoader());
        accountbalance = (BigDecimal) in.readSerializable();
        registertime = in.readString();
        referrerid = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cast relies on KDistrict being Serializable, which writeSerializable already demands
        // at compile time.
        district = (KDistrict) in.readSerializable();
        address = in.readString();
        xiaomi = in.readString();
        // Doubles are read raw. A user sent with no coordinates arrives with 0.0 for both, the
        // same as a real position at 0,0.
        longitude = in.readDouble();
        latitude = in.readDouble();
        // positionid was written with writeInt, so it can never be null here; an unset value
        // arrives as 0.
        positionid = in.readInt();
        categoryName = in.readString();
        cardoktime = in.readString();
        pgtime = in.readString();
        createtime = in.readString();
        tel = in.readString();
        // Each boolean travels as one byte: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        showFirstDialog = in.readByte() != 0;
        companyid = in.readInt();
        companyname = in.readString();
        idcard = in.readString();
        lastlogintime = in.readString();
        paypassword = in.readString();
        remark = in.readString();
        showtime = in.readString();
        agedesc = in.readString();
        authtime = in.readString();
        recommend = in.readInt();
        intentCount = in.readInt();
        feedCount = in.readInt();
        addTimes = in.readInt();
        unreadCount = in.readInt();
        partnerNewsCount = in.readInt();
        hasread = in.readInt();
        unReadChatCount = in.readInt();
        energyCompare = in.readInt();
        // readString returns null for a string written as null, so string fields need no null
        // check before parceling.
        from = in.readString();
        yyUserMobile = in.readString();
        isJoinShop = in.readInt();
        showCouponHx = in.readByte() != 0;
        bankno = in.readString();
        birthday = in.readString();
        jobtitle = in.readString();
        description = in.readString();
        showResumeMsg = in.readByte() != 0;
        unReadResumeMsg = in.readInt();
        beginwork = in.readString();
        isResumeOk = in.readInt();
        canEditResume = in.readByte() != 0;
        addswitch = in.readInt();
        usertype = in.readInt();
        unReadQXBFK = in.readInt();
        // Each read pairs with the write at the same position in writeToParcel. New fields must be
        // appended to both methods in the same position.
        orderCount = in.readInt();
        // Comes back null when null was written, even though the field initializer sets an empty
        // string.
        agoraid = in.readString();
        worktype = in.readInt();
        isPartner = in.readInt();
        ischat = in.readInt();
    }

    /**
     * Android looks up this factory by the exact name CREATOR when unparcelling, so it must stay
     * public, static and final under that name.
     */
    public static final Creator<UserBeanRes> CREATOR = new Creator<UserBeanRes>() {
        @Override
        public UserBeanRes createFromParcel(Parcel in) {
            // Reads the parcel from its current position onward, so the parcel must be positioned
            // at the start of this object's data.
            return new UserBeanRes(in);
        }

        @Override
        public UserBeanRes[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; Android uses it when
            // rebuilding typed arrays of this class.
            return new UserBeanRes[size];
        }
    };

    public String getAgoraid() {
        return agoraid;
    }

    public void setAgoraid(String agoraid) {
        this.agoraid = agoraid;
    }

    public int getUnReadQXBFK() {
        return unReadQXBFK;
    }

    /**
     * Returns this so that calls can be chained, as in user.setUnReadQXBFK(0).setUsertype(1).
     * setUsertype and setAddswitch do the same, while all other setters return void.
     */
    public UserBeanRes setUnReadQXBFK(int unReadQXBFK) {
        this.unReadQXBFK = unReadQXBFK;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    public UserBeanRes setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }

    public int getAddswitch() {
        return addswitch;
    }

    public UserBeanRes setAddswitch(int addswitch) {
        this.addswitch = addswitch;
        return this;
    }

    public boolean isCanEditResume() {
        return canEditResume;
    }

    public void setCanEditResume(boolean canEditResume) {
        this.canEditResume = canEditResume;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIsResumeOk() {
        return isResumeOk;
    }

    public void setIsResumeOk(int isResumeOk) {
        this.isResumeOk = isResumeOk;
    }

    public String getBeginwork() {
        return beginwork;
    }

    public void setBeginwork(String beginwork) {
        this.beginwork = beginwork;
    }

    public boolean isShowResumeMsg() {
        return showResumeMsg;
    }

    public void setShowResumeMsg(boolean showResumeMsg) {
        this.showResumeMsg = showResumeMsg;
    }

    public int getUnReadResumeMsg() {
        return unReadResumeMsg;
    }

    public void setUnReadResumeMsg(int unReadResumeMsg) {
        this.unReadResumeMsg = unReadResumeMsg;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public boolean isShowCouponHx() {
        return showCouponHx;
    }

    public void setShowCouponHx(boolean showCouponHx) {
        this.showCouponHx = showCouponHx;
    }

    public int getIsJoinShop() {
        return isJoinShop;
    }

    public void setIsJoinShop(int isJoinShop) {
        this.isJoinShop = isJoinShop;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getAddTimes() {
        return addTimes;
    }

    public void setAddTimes(int addTimes) {
        this.addTimes = addTimes;
    }

    public int getIntentCount() {
        return intentCount;
    }

    public void setIntentCount(int intentCount) {
        this.intentCount = intentCount;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * 能量值
     */
    private BigDecimal energy;
    /**
     * Boxed so that an absent id can be null rather than 0. Unboxing it into an int while it is
     * null throws NullPointerException.
     */
    private Integer userid;
    private String username;
    private String realname;
    private String mobile;
    private String password;
    private String avatar;
    /**
     * The default of 0 applies only to objects built with the no-arg constructor; a parcel or a
     * setter can still make the field null.
     */
    private Integer gender = 0;
    private Integer districtcode;
    private Integer category;
    private Integer authorized = 0;
    private Integer companyauth = 0;
    private Integer integral = 0;
    private BigDecimal accountbalance;
    private String registertime;
    private Integer referrerid;
    private Integer status;
    private KDistrict district;
    private String address;
    private String xiaomi;
    private double longitude;
    private double latitude;

    private int positionid;


    // 工作头衔
    private String jobtitle;

    // 类型名称
    private String categoryName;


    private String cardoktime;
    private String pgtime;
    private String createtime;
    private String tel;

    //是否是第一次登陆给新手礼包
    private boolean showFirstDialog;

    // 公司id
    private int companyid;
    // 公司名称
    private String companyname;

    private String idcard;
    private String lastlogintime;
    private String paypassword;
    private String remark;

    // 展示发布日期
    private String showtime;
    private String agedesc;
    // 通过时间
    private String authtime;

    private int recommend;
    private int intentCount;
    private int feedCount;
    private int addTimes;
    private int unreadCount;
    private int partnerNewsCount;

    //是否浏览资历认证
    private int hasread;
    // read by the older-version screens
    private int isPartner;
    private int ischat;
    private int worktype;
    //未读聊天消息
    private int unReadChatCount;
    private int energyCompare;

    private String from;
    private String yyUserMobile;

    //是否是推广员
    private int isJoinShop;
    //是否展示领取优惠券弹窗
    private boolean showCouponHx;
    //我的银行卡信息
    private String bankno;

    //生日
    private String birthday;
    //简历
    private String description;
    //是否展示简历小红点数字
    private boolean showResumeMsg;
    //简历小红点显示数字
    private int unReadResumeMsg;
    //参加工作时间
    private String beginwork;
    //简历是否填写完成
    private int isResumeOk;
    //简历是否能编辑
    private boolean canEditResume;
    //发布权限
    private int addswitch;
    //用户类型
    private int usertype;
    //强信包沟通未读数
    private int unReadQXBFK;
    //订单数量
    private int orderCount;
    //声网id
    private String agoraid = "";

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public BigDecimal getEnergy() {
        return energy;
    }

    public void setEnergy(BigDecimal energy) {
        this.energy = energy;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the boxed value, which may be null. Compare it with equals, or unbox it only after a
     * null check.
     */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(Integer districtcode) {
        this.districtcode = districtcode;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getAuthorized() {
        return authorized;
    }

    public void setAuthorized(Integer authorized) {
        this.authorized = authorized;
    }

    public Integer getCompanyauth() {
        return companyauth;
    }

    public void setCompanyauth(Integer companyauth) {
        this.companyauth = companyauth;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    /**
     * Compare balances with compareTo rather than equals, because equals also checks scale: new
     * BigDecimal("1.0") does not equal new BigDecimal("1.00").
     */
    public BigDecimal getAccountbalance() {
        return accountbalance;
    }

    public void setAccountbalance(BigDecimal accountbalance) {
        this.accountbalance = accountbalance;
    }

    public String getRegistertime() {
        return registertime;
    }

    public void setRegistertime(String registertime) {
        this.registertime = registertime;
    }

    public Integer getReferrerid() {
        return referrerid;
    }

    public void setReferrerid(Integer referrerid) {
        this.referrerid = referrerid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored object itself. After unparcelling, this object is a deserialized copy,
     * not the sender's instance.
     */
    public KDistrict getDistrict() {
        return district;
    }

    public void setDistrict(KDistrict district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(String xiaomi) {
        this.xiaomi = xiaomi;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getPositionid() {
        return positionid;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCardoktime() {
        return cardoktime;
    }

    public void setCardoktime(String cardoktime) {
        this.cardoktime = cardoktime;
    }

    public String getPgtime() {
        return pgtime;
    }

    public void setPgtime(String pgtime) {
        this.pgtime = pgtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isShowFirstDialog() {
        return showFirstDialog;
    }

    public void setShowFirstDialog(boolean showFirstDialog) {
        this.showFirstDialog = showFirstDialog;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getAgedesc() {
        return agedesc;
    }

    public void setAgedesc(String agedesc) {
        this.agedesc = agedesc;
    }

    public String getAuthtime() {
        return authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getPartnerNewsCount() {
        return partnerNewsCount;
    }

    public void setPartnerNewsCount(int partnerNewsCount) {
        this.partnerNewsCount = partnerNewsCount;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public int getIschat() {
        return ischat;
    }

    public int getWorktype() {
        return worktype;
    }

    public void setWorktype(int worktype) {
        this.worktype = worktype;
    }

    public int getHasread() {
        return hasread;
    }

    public void setHasread(int hasread) {
        this.hasread = hasread;
    }

    public int getEnergyCompare() {
        return energyCompare;
    }

    public void setEnergyCompare(int energyCompare) {
        this.energyCompare = energyCompare;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getYyUserMobile() {
        return yyUserMobile;
    }

    public void setYyUserMobile(String yyUserMobile) {
        this.yyUserMobile = yyUserMobile;
    }

    public int getUnReadChatCount() {
        return unReadChatCount;
    }

    public void setUnReadChatCount(int unReadChatCount) {
        this.unReadChatCount = unReadChatCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Writes every field in the sequence the Parcel constructor reads them, ignoring flags. The
     * kind of each slot must match as well: a field written with writeValue is read with
     * readValue, writeInt with readInt, and so on, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // energy, accountbalance and district go through Java serialization, which carries null
        // and the full object state of each value.
        dest.writeSerializable(energy);
        // writeValue stores a type tag before the value and accepts null. That is why the boxed
        // Integer fields use it: writeInt(userid) would throw NullPointerException when unboxing a
        // null.
        dest.writeValue(userid);
        // realname is written before username, which is the reverse of their declaration order,
        // and the constructor reads them in this same order. Because both are strings, swapping
        // either side still compiles but exchanges them: a user with realname R and username U
        // would arrive with realname U and username R.
        dest.writeString(realname);
        dest.writeString(username);
        dest.writeString(mobile);
        dest.writeString(password);
        dest.writeString(avatar);
        dest.writeValue(gender);
        dest.writeValue(districtcode);
        dest.writeValue(category);
        dest.writeValue(authorized);
        dest.writeValue(companyauth);
        dest.writeValue(integral);
        dest.writeSerializable(accountbalance);
        dest.writeString(registertime);
        dest.writeValue(referrerid);
        dest.writeValue(status);
        dest.writeSerializable(district);
        dest.writeString(address);
        dest.writeString(xiaomi);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(positionid);
        dest.writeString(categoryName);
        dest.writeString(cardoktime);
        dest.writeString(pgtime);
        dest.writeString(createtime);
        dest.writeString(tel);
        dest.writeByte((byte) (showFirstDialog ? 1 : 0));
        dest.writeInt(companyid);
        dest.writeString(companyname);
        dest.writeString(idcard);
        dest.writeString(lastlogintime);
        dest.writeString(paypassword);
        dest.writeString(remark);
        dest.writeString(showtime);
        dest.writeString(agedesc);
        dest.writeString(authtime);
        dest.writeInt(recommend);
        dest.writeInt(intentCount);
        dest.writeInt(feedCount);
        dest.writeInt(addTimes);
        dest.writeInt(unreadCount);
        dest.writeInt(partnerNewsCount);
        dest.writeInt(hasread);
        dest.writeInt(unReadChatCount);
        dest.writeInt(energyCompare);
        dest.writeString(from);
        dest.writeString(yyUserMobile);
        dest.writeInt(isJoinShop);
        dest.writeByte((byte) (showCouponHx ? 1 : 0));
        dest.writeString(bankno);
        dest.writeString(birthday);
        dest.writeString(jobtitle);
        dest.writeString(description);
        dest.writeByte((byte) (showResumeMsg ? 1 : 0));
        dest.writeInt(unReadResumeMsg);
        dest.writeString(beginwork);
        dest.writeInt(isResumeOk);
        dest.writeByte((byte) (canEditResume ? 1 : 0));
        dest.writeInt(addswitch);
        dest.writeInt(usertype);
        dest.writeInt(unReadQXBFK);
        dest.writeInt(orderCount);
        dest.writeString(agoraid);
        dest.writeInt(worktype);
        dest.writeInt(isPartner);
        dest.writeInt(ischat);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
