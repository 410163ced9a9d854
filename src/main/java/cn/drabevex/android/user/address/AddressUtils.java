/*
 * Formats an Address as display text, with name and phone on one line and then province, city,
 * county and street on the next.
 */
package cn.drabevex.android.user.address;

public class AddressUtils {

    public static final CharSequence getAddress(Address address) {
        CharSequence content = formart(address.getName(), address.getPhone(), getAddressContent(address));

        return content;
    }

    /**
     * String.valueOf and StringBuilder.append both write a null part as "null", so no part is ever
     * skipped.
     */
    public static final CharSequence getAddressContent(Address addressBean) {
        return new StringBuilder(String.valueOf(addressBean.getProvince()))
                .append(" ").append(addressBean.getCity())
                .append(" ").append(addressBean.getCounty())
                .append(" ").append(addressBean.getAddress()).toString();
    }

    /**
     * Eight spaces separate name and phone; for example name A, phone 1 and address X give "A
     * 1\nX".
     */
    public static final CharSequence formart(CharSequence name, CharSequence phone,CharSequence address) {
        return name + "        " + phone + "\n" + address;
    }

}
