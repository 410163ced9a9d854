/*
 * Serializable holder of one auto-update reply: the latest and minimum version codes for an app
 * package, a store version code, a download url with its app name and package, and the update
 * notes and time, each with a plain getter and setter.
 */
package cn.drabevex.android.autoupdate;

import java.io.Serializable;

public class AutoUpdate implements Serializable {

    /**
     * Kept at 1; Java serialization rejects a stream whose stored id differs from the class's.
     */
    private static final long serialVersionUID = 1L;
    private String appName;
    private String appPackage;
    private int verCode;
    private int minVerCode;
    private int storeVerCode;
    private String downloadUrl;
    private String downloadAppName;
    private String downloadAppPackage;
    private String updateContent;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String updateAt;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public int getMinVerCode() {
        return minVerCode;
    }

    public void setMinVerCode(int minVerCode) {
        this.minVerCode = minVerCode;
    }

    public int getStoreVerCode() {
        return storeVerCode;
    }

    public void setStoreVerCode(int storeVerCode) {
        this.storeVerCode = storeVerCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadAppName() {
        return downloadAppName;
    }

    public void setDownloadAppName(String downloadAppName) {
        this.downloadAppName = downloadAppName;
    }

    public String getDownloadAppPackage() {
        return downloadAppPackage;
    }

    public void setDownloadAppPackage(String downloadAppPackage) {
        this.downloadAppPackage = downloadAppPackage;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Static accessor of the serial id, which returns the constant 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
