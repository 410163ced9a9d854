/*
 * One tracking step of a parcel: a time string and a content description, shown as a row by
 * ExpressDetailActivity's adapter. It is Serializable, and equality and hashing cover both fields.
 */
package cn.drabevex.android.express;

import java.io.Serializable;

public class Transport implements Serializable {

    private static final long serialVersionUID = 1L;

    private String time;

    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * content is hashed first, then time, the same two fields equals compares. With both fields
     * null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime
                * result
                + ((content == null) ? 0 : content
                .hashCode());
        result = prime
                * result
                + ((time == null) ? 0 : time
                .hashCode());
        return result;
    }

    /**
     * Two steps are equal only when content and time both match, with null equal to null. The
     * getClass() check keeps a subclass instance from equalling a Transport.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Transport other = (Transport) obj;
        if (content == null) {
            if (other.content != null)
                return false;
        } else if (!content.equals(other.content))
            return false;
        if (time == null) {
            if (other.time != null)
                return false;
        } else if (!time.equals(other.time))
            return false;
        return true;
    }
}
