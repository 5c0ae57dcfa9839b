/*
 * Splits an hour, minute and date into twelve single decimal digits.
 */
package com.tools;

public class TimeTool {

    public int[] gettimes(int hour,int minute, int year,int month,int  monthDay){
        int time01 = hour/10;
        int time02 = hour %10;
        int time04 = minute /10;
        int time05 = minute %10;

        int date01=year/1000;
        int date02=year/100%10;
        int date03=year%100/10;
        int date04=year%10;


        int date06 = month/10;
        int date07 = month %10;


        int date09 = monthDay /10;
        int date10 = monthDay %10;

        // The order is hour, minute, four year digits, month, then day. For example, 9:05 on
        // 2024-07-03 gives {0,9,0,5,2,0,2,4,0,7,0,3}.
        return new int[]{time01,time02,time04,time05,date01,date02,date03,date04,
                date06,date07,date09,date10};
    }
}
