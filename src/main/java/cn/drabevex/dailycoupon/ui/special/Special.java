/*
 * Holds one special's data: its id, display texts, banner and logo image addresses, a list of
 * image strings, content entries, and the type, action and args that the adapters pass to
 * IntentRouter to open it. The fields are reached only through plain getters and setters. Equality
 * and hashing look at specialId alone, so two Specials with the same id but different names count
 * as equal in sets and maps.
 */
package cn.drabevex.dailycoupon.ui.special;

import cn.drabevex.android.circle.content.ContentInfo;

import java.io.Serializable;
import java.util.List;

public class Special implements Serializable {
    /**
     * A fixed serial version, so serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String specialId;
    private String specialName;
    private String subtitle;
    private String description;
    private String banner;
    private String logo;
    private List<String> img;
    private List<ContentInfo> content;
    private String state;
    /**
     * type, action and args travel together to IntentRouter.open; SpecialListAdapter$1 opens the
     * goods list instead when type is empty.
     */
    private String type;
    private String action;
    private String args;
    private String viewType;

    /**
     * Static accessor for the serial version constant; it reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getSpecialId() {
        return specialId;
    }

    public String getSpecialName() {
        return specialName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getBanner() {
        return banner;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * getImg and getContent return the stored list itself, so a caller's changes to it show in
     * this object.
     */
    public List<String> getImg() {
        return img;
    }

    public List<ContentInfo> getContent() {
        return content;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getArgs() {
        return args;
    }

    public String getViewType() {
        return viewType;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setContent(List<ContentInfo> content) {
        this.content = content;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public int hashCode() {
        // Only specialId feeds the hash, matching equals. A null id gives 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((specialId == null) ? 0 : specialId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Special other = (Special) obj;
        // Two Specials whose ids are both null are equal; one null and one set are not.
        if (specialId == null) {
            if (other.specialId != null)
                return false;
        } else if (!specialId.equals(other.specialId))
            return false;
        return true;
    }
}
