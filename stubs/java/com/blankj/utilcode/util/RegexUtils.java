// Stand-in for AndroidUtilCode's com.blankj.utilcode.util.RegexUtils (the served 1.30.7 lacks these
// names). Chinese-name and resident ID number checks; the 18-digit ID is checked per GB 11643-1999
// (date of birth and the ISO 7064 MOD 11-2 check character).
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern ZH = Pattern.compile("[\\u4e00-\\u9fa5]+");
    /** 6 位地址码 + 6 位出生日期 yyMMdd + 3 位顺序码 */
    private static final Pattern ID15 = Pattern.compile("[1-9]\\d{14}");
    /** 6 位地址码 + 8 位出生日期 yyyyMMdd + 3 位顺序码 + 校验码 */
    private static final Pattern ID18 = Pattern.compile("[1-9]\\d{5}(18|19|20)\\d{2}\\d{4}\\d{3}[0-9Xx]");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private RegexUtils() {
    }

    /** 全部为汉字 */
    public static boolean isZh(CharSequence input) {
        return input != null && ZH.matcher(input).matches();
    }

    public static boolean isIDCard15(CharSequence input) {
        return input != null && ID15.matcher(input).matches() && isDate("yyMMdd", input.toString().substring(6, 12));
    }

    public static boolean isIDCard18(CharSequence input) {
        if (input == null || !ID18.matcher(input).matches()) {
            return false;
        }
        String id = input.toString();
        if (!isDate("yyyyMMdd", id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }

    private static boolean isDate(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
