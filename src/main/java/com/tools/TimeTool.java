package com.tools;

public class TimeTool {

    /**
     * Returns twelve decimal digits: hour and minute give two each, year four, month and day two
     * each. Hour 21, minute 5 start 2,1,0,5.
     */
    public int[] gettimes(int hour,int minute, int year,int month,int  monthDay){
        int date01 = hour/10;
        int date02 = hour %10;
        int date04 = minute /10;
        int date05 = minute %10;

        int ydt1=year/1000;
        int ydt2=year/100%10;
        int ydt3=year%100/10;
        int ydt4=year%10;


        int ydt6 = month/10;
        int ydt7 = month %10;


        int ydt9 = monthDay /10;
        int ydt10 = monthDay %10;

        int[] resultdate = {date01,date02,date04,date05,ydt1,ydt2,ydt3,ydt4,
                ydt6,ydt7,ydt9,ydt10};
        return resultdate;
    }
}
