/*
 * Turns an Address into display text: formatFullAddress joins province, city, county and street
 * with single spaces, and formatRecipient puts name and phone eight spaces apart on the first
 * line, with that full address on the second.
 */
package cn.drabevex.android.user.address;

public class AddressFormatter {


    public static final CharSequence joinRecipientLines(CharSequence recipient, CharSequence phone, CharSequence address) {
        return recipient + "        " + phone + "\n" + address;
    }

    public static final CharSequence formatRecipient(Address address) {
        CharSequence recipient = address.getName();
        CharSequence tel = address.getPhone();
        CharSequence addr = formatFullAddress(address);
        return joinRecipientLines(recipient, tel, addr);
    }

    public static final CharSequence formatFullAddress(Address address) {
        return address.getProvince() + " " + address.getCity() + " " + address.getCounty() + " " + address.getAddress();
    }

}
