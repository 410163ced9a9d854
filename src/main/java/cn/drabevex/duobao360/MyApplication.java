/*
 * Registers the app's Application class, adding no behaviour to EasyApplication.
 */
package cn.drabevex.duobao360;

import com.dalviria.easyandroid.EasyApplication;

public class MyApplication extends EasyApplication {
}
