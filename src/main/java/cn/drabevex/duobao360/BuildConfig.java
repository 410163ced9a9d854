package cn.drabevex.duobao360;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.drabevex.duobao360";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5500;
  public static final String VERSION_NAME = "5.5.00";
}
