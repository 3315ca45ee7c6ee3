/*
 * Holds start-up values and has no logic of its own. These are ad codes for several platforms with
 * a selected platform number, customer-service contacts, flags for audit, free use and VIP trial,
 * a tab background picture and link, and a list of material types. The per-platform ad codes,
 * selectedAdPlatform and the tab picture fields are public and read directly, while the rest sit
 * behind getter and setter pairs. Nothing here checks or converts values, so any field not set
 * stays null, false or 0.
 */
package com.bridario.lib_common.bean;

import java.util.List;

public class InitInfo {


    public String gromoreOpenAppAdCode;
    /**
     * Plain int, so it reads 0 when never set; this class gives no meaning to its values.
     */
    public int selectedAdPlatform;
    public String toponOpenAppAdCode;
    public String youlianghuiOpenAppAdCode;
    public String gromoreScreenAdCode;
    public String toponScreenAdCode;
    public String toponRewardAdCode;
    public String gromoreRewardAdCode;
    public String youlianghuiRewardAdCode;
    public String toponBannerAdCode;
    public String gromoreBannerAdCode;
    public String kuaishouOpenAppAdCode;
    public String kuaishouRewardAdCode;

    private String serviceTime; //客服上班时间
    private String IMEI;
    private String qqService; //客服qq号
    private String weixinService; //客服微信号
    private String phoneService; //客服电话号
    private String openAppAdCode; //代码位id
    private String bannerAdCode; //代码位id
    private String rewardAdCode; //代码位id
    /**
     * Backed by two accessor pairs, isIsAudit/setIsAudit and isAudit/setAudit, which read and
     * write this same field, so either pair sees the other's changes.
     */
    private boolean isAudit; //是否是审核
    private boolean isFree; //是否免费
    private boolean isCanTryVip; //是否可以尝试vip
    public String recTabBgPic; //背景底图
    public String recTabBgLink; //跳转路径
    private List<TypeBean> materialType;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getQqService() {
        return qqService;
    }

    public void setQqService(String qqService) {
        this.qqService = qqService;
    }

    public String getWeixinService() {
        return weixinService;
    }

    public void setWeixinService(String weixinService) {
        this.weixinService = weixinService;
    }

    public String getPhoneService() {
        return phoneService;
    }

    public void setPhoneService(String phoneService) {
        this.phoneService = phoneService;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public boolean isIsAudit() {
        return isAudit;
    }

    public void setIsAudit(boolean isAudit) {
        this.isAudit = isAudit;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isCanTryVip() {
        return isCanTryVip;
    }

    public void setCanTryVip(boolean canTryVip) {
        isCanTryVip = canTryVip;
    }

    public boolean isAudit() {
        return isAudit;
    }

    public void setAudit(boolean audit) {
        isAudit = audit;
    }

    public String getOpenAppAdCode() {
        return openAppAdCode;
    }

    public void setOpenAppAdCode(String openAppAdCode) {
        this.openAppAdCode = openAppAdCode;
    }

    public String getBannerAdCode() {
        return bannerAdCode;
    }

    public void setBannerAdCode(String bannerAdCode) {
        this.bannerAdCode = bannerAdCode;
    }

    public String getRewardAdCode() {
        return rewardAdCode;
    }

    public void setRewardAdCode(String rewardAdCode) {
        this.rewardAdCode = rewardAdCode;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object; it is null until set.
     */
    public List<TypeBean> getMaterialType() {
        return materialType;
    }

    public void setMaterialType(List<TypeBean> materialType) {
        this.materialType = materialType;
    }

    /**
     * One material type entry: an id and a name, both kept as strings.
     */
    public static class TypeBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
