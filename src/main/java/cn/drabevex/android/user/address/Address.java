/*
 * Holds one saved address as the server sends it: an id, a numeric type that decides how address
 * is read, a title, the recipient's name and phone, and province, city and county as plain
 * strings.
 */
package cn.drabevex.android.user.address;

import java.io.Serializable;

/**
 * A delivery address of the user; addressType 1 is a postal address, otherwise address holds a
 * virtual account.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    private String addressId;
    /**
     * Any value but 1, such as 0 or 2, falls in the same non-postal case.
     */
    private int addressType;
    private String title;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;

    public String getAddressId() {
        return addressId;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }
}
