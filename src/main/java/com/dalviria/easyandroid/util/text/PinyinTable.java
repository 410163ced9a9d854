/*
 * Converts Chinese characters to pinyin by encoding each character in GB2312 and choosing the
 * syllable whose starting code is the largest one not above the character's code. A lazily created
 * singleton parses TABLE into a shared, insertion-ordered map from syllable to first code, and
 * toPinyin scans that map for each character. Characters outside the first-level GB2312 range pass
 * through unchanged. The map is only created inside getInstance, so conversions must go through
 * the instance it returns.
 */
package com.dalviria.easyandroid.util.text;

import android.annotation.SuppressLint;

import com.ali.fixHelper;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 汉字转拼音工具
 */
public class PinyinTable {

    static{fixHelper.fixfunc(new int[]{4006, 4007, 4008, 4009, 4010, 4011});}    private static PinyinTable instance;
    /**
     * Filled once from TABLE, and lookups depend on its insertion order following the ascending
     * codes there.
     */
    private static LinkedHashMap<String, Integer> table;

    public static PinyinTable getInstance() {
        // Both the check and the table load happen under the class lock, so the table is built
        // once even when several threads make the first call together.
        synchronized (PinyinTable.class) {
            if (instance != null) {
                return instance;
            }
            instance = new PinyinTable();
            table = new LinkedHashMap<>(400);//大致需要入栈400个拼音字母
            instance.loadTable();
            return instance;
        }
    }

    /**
     * GB2312's first level (0xB0A1 to 0xD7F9) is sorted by pinyin: each syllable followed by the first code of its
     * characters, in hexadecimal, derived from pinyin4j 2.5.1.
     */
    private static final String TABLE = ""
            + "ab0a1 aib0a3 anb0b0 angb0b9 aob0bc bab0c5 baib0d7 banb0df bangb0ee baob0fa beib1ad benb1bc "
            + "bengb1c0 bib1c6 bianb1de biaob1ea bieb1ee binb1f2 bingb1f8 bob2a3 bub2b6 cab2c1 caib2c2 canb2cd "
            + "cangb2d4 caob2d9 ceb2de cengb2e3 chab2e5 chaib2f0 chanb2f3 changb2fd chaob3ac cheb3b5 chenb3bb "
            + "chengb3c5 chib3d4 chongb3e4 choub3e9 chub3f5 chuaib4a7 chuanb4a8 chuangb4af chuib4b5 chunb4ba "
            + "chuob4c1 cib4c3 congb4cf coub4d5 cub4d6 cuanb4da cuib4dd cunb4e5 cuob4e8 dab4ee daib4f4 danb5a2 "
            + "dangb5b1 daob5b6 deb5c2 dengb5c5 dib5cc dianb5df diaob5ef dieb5f8 dingb6a1 diub6aa dongb6ab "
            + "doub6b5 dub6bd duanb6cb duib6d1 dunb6d5 duob6de eb6ea enb6f7 erb6f8 fab7a2 fanb7aa fangb7bb "
            + "feib7c6 fenb7d2 fengb7e1 fob7f0 foub7f1 fub7f2 gab8c1 gaib8c3 ganb8c9 gangb8d4 gaob8dd geb8e7 "
            + "geib8f8 genb8f9 gengb8fb gongb9a4 goub9b3 gub9bc guab9ce guaib9d4 guanb9d7 guangb9e2 guib9e5 "
            + "gunb9f5 guob9f8 hab9fe haibaa1 hanbaa8 hangbabb haobabe hebac7 heibad9 henbadb hengbadf "
            + "hongbae4 houbaed hubaf4 huabba8 huaibbb1 huanbbb6 huangbbc4 huibbd2 hunbbe7 huobbed jibbf7 "
            + "jiabcce jianbcdf jiangbda9 jiaobdb6 jiebdd2 jinbded jingbea3 jiongbebc jiubebe jubecf juanbee8 "
            + "juebeef junbef9 kabfa6 kaibfaa kanbfaf kangbfb5 kaobfbc kebfc0 kenbfcf kengbfd3 kongbfd5 "
            + "koubfd9 kubfdd kuabfe4 kuaibfe9 kuanbfed kuangbfef kuibff7 kunc0a4 kuoc0a8 lac0ac laic0b3 "
            + "lanc0b6 langc0c5 laoc0cc lec0d5 leic0d7 lengc0e2 lic0e5 liac1a9 lianc1aa liangc1b8 liaoc1c3 "
            + "liec1d0 linc1d5 lingc1e1 liuc1ef longc1fa louc2a5 luc2ab lvc2bf luanc2cd lvec2d3 lunc2d5 "
            + "luoc2dc mac2e8 maic2f1 manc2f7 mangc3a2 maoc3a8 mec3b4 meic3b5 menc3c5 mengc3c8 mic3d0 mianc3de "
            + "miaoc3e7 miec3ef minc3f1 mingc3f7 miuc3fd moc3fe mouc4b1 muc4b4 nac4c3 naic4ca nanc4cf nangc4d2 "
            + "naoc4d3 nec4d8 neic4d9 nenc4db nengc4dc nic4dd nianc4e8 niangc4ef niaoc4f1 niec4f3 ninc4fa "
            + "ningc4fb niuc5a3 nongc5a7 nuc5ab nvc5ae nuanc5af nvec5b0 nuoc5b2 oc5b6 ouc5b7 pac5be paic5c4 "
            + "panc5ca pangc5d2 paoc5d7 peic5de penc5e7 pengc5e9 pic5f7 pianc6aa piaoc6ae piec6b2 pinc6b4 "
            + "pingc6b9 poc6c2 puc6cb qic6da qiac6fe qianc7a3 qiangc7b9 qiaoc7c1 qiec7d0 qinc7d5 qingc7e0 "
            + "qiongc7ed qiuc7ef quc7f7 quanc8a6 quec8b1 qunc8b9 ranc8bb rangc8bf raoc8c4 rec8c7 renc8c9 "
            + "rengc8d3 ric8d5 rongc8d6 rouc8e0 ruc8e3 ruanc8ed ruic8ef runc8f2 ruoc8f4 sac8f6 saic8f9 sanc8fd "
            + "sangc9a3 saoc9a6 sec9aa senc9ad sengc9ae shac9af shaic9b8 shanc9ba shangc9ca shaoc9d2 shec9dd "
            + "shenc9e9 shengc9f9 shicaa6 shoucad5 shucadf shuacba2 shuaicba4 shuancba8 shuangcbaa shuicbad "
            + "shuncbb1 shuocbb5 sicbb9 songcbc9 soucbd1 sucbd5 suancbe1 suicbe4 suncbef suocbf2 tacbfa "
            + "taicca5 tanccae tangccc0 taocccd teccd8 tengccd9 ticcdd tianccec tiaoccf4 tieccf9 tingccfc "
            + "tongcda8 toucdb5 tucdb9 tuancdc4 tuicdc6 tuncdcc tuocdcf wacdda waicde1 wancde3 wangcdf4 "
            + "weicdfe wencec1 wengcecb wocece wuced7 xicef4 xiacfb9 xiancfc6 xiangcfe0 xiaocff4 xied0a8 "
            + "xind0bd xingd0c7 xiongd0d6 xiud0dd xud0e6 xuand0f9 xued1a5 xund1ab yad1b9 yand1c9 yangd1ea "
            + "yaod1fb yed2ac yid2bb yind2f0 yingd3a2 yod3b4 yongd3b5 youd3c4 yud3d8 yuand4a7 yued4bb yund4c5 "
            + "zad4d1 zaid4d4 zand4db zangd4df zaod4e2 zed4f0 zeid4f4 zend4f5 zengd4f6 zhad4fa zhaid5aa "
            + "zhand5b0 zhangd5c1 zhaod5d0 zhed5da zhend5e4 zhengd5f4 zhid6a5 zhongd6d0 zhoud6db zhud6e9 "
            + "zhuad7a5 zhuaid7a7 zhuand7a8 zhuangd7ae zhuid7b5 zhund7bb zhuod7bd zid7c8 zongd7d7 zoud7de "
            + "zud7e2 zuand7ea zuid7ec zund7f0 zuod7f2";

    @SuppressLint("DefaultLocale")
    public String toPinyin(String text, boolean capitalize) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int code = getCode(c);
            if (!isValidCode(code)) {
                builder.append(c);
                continue;
            }
            String pinyin = getPinyin(code);
            builder.append(capitalize ? pinyin.substring(0, 1).toUpperCase() + pinyin.substring(1) : pinyin);
        }
        return builder.toString();
    }

    private int getCode(char hanzi) {
        byte[] bytes = String.valueOf(hanzi).getBytes(Charset.forName("GB2312"));
        // Joins the two GB2312 bytes big-endian after masking each to 0–255, so bytes 0xB0 0xA1
        // give 0xB0A1. Characters that encode to a single byte get 0, which isValidCode rejects.
        return bytes.length < 2 ? 0 : (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
    }

    // 判断编码是否有效
    private boolean isValidCode(int code) {
        // Only codes inside the first-level block covered by TABLE count, so second-level
        // characters are copied through unchanged.
        return code >= 0xB0A1 && code <= 0xD7F9;
    }

    private void loadTable() {
        for (String entry : TABLE.split(" ")) {
            // Every entry ends in exactly four hex digits, and everything before them is the
            // syllable, so "ab0a1" splits into "a" and 0xB0A1.
            int split = entry.length() - 4;
            putEntry(entry.substring(0, split), Integer.parseInt(entry.substring(split), 16));
        }
    }

    /**
     * Does a linear scan in ascending code order, keeping the last syllable whose start is at or
     * below code and stopping at the first start above it. For example, 0xB0A2 passes "a" at
     * 0xB0A1, stops at "ai" at 0xB0A3, and returns "a". The result could only be null for a code
     * below the first entry, which isValidCode already excludes.
     */
    private String getPinyin(int code) {
        String pinyin = null;
        for (Map.Entry<String, Integer> entry : table.entrySet()) {
            if (entry.getValue() > code) {
                break;
            }
            pinyin = entry.getKey();
        }
        return pinyin;
    }

    private void putEntry(String pinyin, int code) {
        // Syllables must stay unique. A LinkedHashMap keeps a re-put key at its first position
        // while replacing its code, which would break the ascending order that getPinyin relies
        // on.
        table.put(pinyin, code);
    }

}
