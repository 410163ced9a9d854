/*
 * Serializable data holder for one order record. It holds goods details, the ordering user, a
 * second winning user, quantity counters, payment and delivery data, and a contact name, phone and
 * address. Each field has a getter and setter that store and return it unchanged, with no
 * validation and no derived values. Status-like fields such as isReviewed, state, isVirtual and
 * quickOpen are plain ints, while times and prices are strings, so any parsing or range checks
 * happen wherever the object is read.
 */
package cn.drabevex.yiyuan.entity;

import java.io.Serializable;

public class Order implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after fields are
	 * added, as long as the changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String userId;
	private String nickName;
	private String avatar;
	private String goodsTypeName;
	private String goodsTypeId;
	/**
	 * Time values are kept as strings in whatever format the source supplies; nothing here parses
	 * or compares them.
	 */
	private String updateAt;
	private String createAt;
	private String openDate;
	private int isReviewed;//0待审核、1审核通过、-1审核不通过
	
	/**
	 * The win fields describe a user separate from the userId, nickName and avatar above.
	 */
	private String winUserId;
	private String winAvatar;
	private String winNickName;
	/**
	 * winQty is a String, unlike the int quantity fields further down.
	 */
	private String winQty;
	
	/**
	 * These three values are plain strings with no checks on their format.
	 */
	private String sscWinNo;
	private String sscPeriod;
	private String sscDate;
	
	private int state;//付款状态
	private String expressNo;//快递单号
	private String expressCom;//快递公司名称
	private String invoiceNo;//流水号
	private String callBackCode;//二维码唯一码
	private int baseQty;//达标次数
	private int quickOpen;//百人难度
	
	private String goodsId;
	private String goodsName;
	private String goodsShortName;
	private String topPic;
	private String descPic;
	private String logo;
	private int curIndex;
	/**
	 * isVirtual is an int flag rather than a boolean, and its values are not checked here.
	 */
	private int isVirtual;
	
	private String prizeOrderId;
	private String prizeId;
	/**
	 * finishQty, curQty, needQty and lmtQty are independent ints. No setter keeps them consistent,
	 * so for example curQty may exceed needQty.
	 */
	private int finishQty;
	private int curQty;
	private int needQty;
	private int lmtQty;
	private String indexNo;
	private String luckNo;
	/**
	 * luckNoList, like orderidList below, holds a list as a single string; splitting it is left to
	 * the reader.
	 */
	private String luckNoList;
	private int qty;

    /**
     * name, phone and address are a contact stored on the order itself as three separate strings.
     */
    private String name;
    private String phone;
    private String address;
    private String orderidList;

    private String memo;//虚拟Item子名称
    private String virtualAccount;//虚拟Item充值账号

    private String prizeOrderUniqueId;//充值唯一流水
    private String realPrice;//实际售价

	/**
	 * Accessors hand back the stored references as they are; since the fields are Strings or ints,
	 * callers cannot change an order except through a setter.
	 */
	public String getPrizeOrderId() {
		return prizeOrderId;
	}
	public void setPrizeOrderId(String prizeOrderId) {
		this.prizeOrderId = prizeOrderId;
	}
	public int getQty() {
		return qty;
	}
	public void setQty(int qty) {
		this.qty = qty;
	}
	public String getOrderidList() {
		return orderidList;
	}
	public void setOrderidList(String orderidList) {
		this.orderidList = orderidList;
	}
	public String getLuckNoList() {
		return luckNoList;
	}
	public void setLuckNoList(String luckNoList) {
		this.luckNoList = luckNoList;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVirtualAccount() {
		return virtualAccount;
	}
	public void setVirtualAccount(String virtualAccount) {
		this.virtualAccount = virtualAccount;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsShortName() {
		return goodsShortName;
	}
	public void setGoodsShortName(String goodsShortName) {
		this.goodsShortName = goodsShortName;
	}
	public String getTopPic() {
		return topPic;
	}
	public void setTopPic(String topPic) {
		this.topPic = topPic;
	}
	public String getDescPic() {
		return descPic;
	}
	public void setDescPic(String descPic) {
		this.descPic = descPic;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * Returns the raw int flag, so callers decide which values mean virtual.
	 */
	public int getIsVirtual() {
		return isVirtual;
	}
	public void setIsVirtual(int isVirtual) {
		this.isVirtual = isVirtual;
	}
	public int getCurIndex() {
		return curIndex;
	}
	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}
	public String getPrizeId() {
		return prizeId;
	}
	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
	public int getFinishQty() {
		return finishQty;
	}
	public void setFinishQty(int finishQty) {
		this.finishQty = finishQty;
	}
	public int getCurQty() {
		return curQty;
	}
	public void setCurQty(int curQty) {
		this.curQty = curQty;
	}
	public int getNeedQty() {
		return needQty;
	}
	public void setNeedQty(int needQty) {
		this.needQty = needQty;
	}
	public int getLmtQty() {
		return lmtQty;
	}
	public void setLmtQty(int lmtQty) {
		this.lmtQty = lmtQty;
	}
	public String getIndexNo() {
		return indexNo;
	}
	public void setIndexNo(String indexNo) {
		this.indexNo = indexNo;
	}
	public String getLuckNo() {
		return luckNo;
	}
	public void setLuckNo(String luckNo) {
		this.luckNo = luckNo;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getGoodsTypeName() {
		return goodsTypeName;
	}
	public void setGoodsTypeName(String goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
	}
	public String getGoodsTypeId() {
		return goodsTypeId;
	}
	public void setGoodsTypeId(String goodsTypeId) {
		this.goodsTypeId = goodsTypeId;
	}
	public String getUpdateAt() {
		return updateAt;
	}
	public void setUpdateAt(String updateAt) {
		this.updateAt = updateAt;
	}
	public String getCreateAt() {
		return createAt;
	}
	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}
	public String getOpenDate() {
		return openDate;
	}
	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}
	/**
	 * Returns the raw review code described on the field; values outside that set are passed
	 * through unchanged.
	 */
	public int getIsReviewed() {
		return isReviewed;
	}
	public void setIsReviewed(int isReviewed) {
		this.isReviewed = isReviewed;
	}
	public String getWinUserId() {
		return winUserId;
	}
	public void setWinUserId(String winUserId) {
		this.winUserId = winUserId;
	}
	public String getWinAvatar() {
		return winAvatar;
	}
	public void setWinAvatar(String winAvatar) {
		this.winAvatar = winAvatar;
	}
	public String getWinNickName() {
		return winNickName;
	}
	public void setWinNickName(String winNickName) {
		this.winNickName = winNickName;
	}
	public String getWinQty() {
		return winQty;
	}
	public void setWinQty(String winQty) {
		this.winQty = winQty;
	}
	public String getSscWinNo() {
		return sscWinNo;
	}
	public void setSscWinNo(String sscWinNo) {
		this.sscWinNo = sscWinNo;
	}
	public String getSscPeriod() {
		return sscPeriod;
	}
	public void setSscPeriod(String sscPeriod) {
		this.sscPeriod = sscPeriod;
	}
	public String getSscDate() {
		return sscDate;
	}
	public void setSscDate(String sscDate) {
		this.sscDate = sscDate;
	}
	/**
	 * state is returned as stored, and this class gives its values no meaning.
	 */
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getExpressNo() {
		return expressNo;
	}
	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}
	public String getExpressCom() {
		return expressCom;
	}
	public void setExpressCom(String expressCom) {
		this.expressCom = expressCom;
	}
	public String getInvoiceNo() {
		return invoiceNo;
	}
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}
	public String getCallBackCode() {
		return callBackCode;
	}
	public void setCallBackCode(String callBackCode) {
		this.callBackCode = callBackCode;
	}
	public int getBaseQty() {
		return baseQty;
	}
	public void setBaseQty(int baseQty) {
		this.baseQty = baseQty;
	}
	public int getQuickOpen() {
		return quickOpen;
	}
	public void setQuickOpen(int quickOpen) {
		this.quickOpen = quickOpen;
	}
	public String getPrizeOrderUniqueId() {
		return prizeOrderUniqueId;
	}
	public void setPrizeOrderUniqueId(String prizeOrderUniqueId) {
		this.prizeOrderUniqueId = prizeOrderUniqueId;
	}
	/**
	 * The price stays a string, so it must be parsed before any arithmetic.
	 */
	public String getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(String realPrice) {
		this.realPrice = realPrice;
	}
	
}
