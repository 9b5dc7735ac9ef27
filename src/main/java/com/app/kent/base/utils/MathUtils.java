/*
 * Formats numbers with thousands grouping for display, with overloads for int, long, float and
 * double. spare returns plain grouped text, and spareMinus puts a literal minus sign in front.
 * Each call builds a new DecimalFormat, which takes its symbols from the default locale. If
 * formatting throws NumberFormatException, the method returns "???".
 */
package com.app.kent.base.utils;

import java.text.DecimalFormat;

/**
 * 数字千分位格式化
 */

public class MathUtils {
     public static String spare(int data){
         try {
             // Groups the digits in threes; with comma grouping, 1234567 becomes "1,234,567".
             DecimalFormat df=new DecimalFormat("#,###");
             return df.format(data);
         }catch (NumberFormatException e){
             e.printStackTrace();
             return "???";
         }
     }

    public static String spare(long data){
        try {
            DecimalFormat df=new DecimalFormat("#,###");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }

    public static String spare(float data){
        try {
            // Keeps at most two fraction digits, drops trailing zeros and rounds half-even; 1234.5
            // becomes "1,234.5", and 1234.567 becomes "1,234.57".
            DecimalFormat df=new DecimalFormat("#,###.##");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }

    public static String spare(double data){
        try {
            DecimalFormat df=new DecimalFormat("#,###.##");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }

    public static String spareMinus(int data){
        try {
            // The "-" is a literal prefix in the pattern and does not depend on the sign, so 1234
            // becomes "-1,234".
            DecimalFormat df=new DecimalFormat("-#,###");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }

    public static String spareMinus(long data){
        try {
            DecimalFormat df=new DecimalFormat("-#,###");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }

    public static String spareMinus(float data){
        try {
            // This works like the integer version but keeps up to two decimals, so 1234.5 becomes
            // "-1,234.5".
            DecimalFormat df=new DecimalFormat("-#,###.##");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }

    public static String spareMinus(double data){
        try {
            DecimalFormat df=new DecimalFormat("-#,###.##");
            return df.format(data);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return "???";
        }
    }
}
