/*
 * Holds the integer codes carried by list and object events: negative values for generic failure
 * and no network, the 10s for system, permission and database errors, and the 40s for parameter
 * errors. AddressHttpClient uses the literals 0 and -1, which equal CODE_SUCCESS and CODE_ERROR.
 */
package cn.drabevex.android.util;

/**
 * EasyListEvent和EasyObjectEvent的code说明
 * 返回正确数据都为0，请不要重名
 */
public class ErrCodeUtils {
    public static final int CODE_SUCCESS = 0;

    public static final int CODE_ERROR = -1;

    public static final int CODE_NO_NETWORK = -2;

    public static final int CODE_SYSTEM_ERROR = 10;

    public static final int CODE_PERMISSION_ERROR = 11;

    public static final int CODE_DATABASE_ERROR = 12;

    public static final int CODE_NO_PARAM_ERROR = 40;

    public static final int CODE_EMPTY_PARAM_ERROR = 41;

    public static final int CODE_PARAM_VALUE_ERROR = 42;

    public static final int CODE_PARAM_LIMITS_ERROR = 43;

    public static final int CODE_FIND_NO_PARAM_ERROR = 44;

}
