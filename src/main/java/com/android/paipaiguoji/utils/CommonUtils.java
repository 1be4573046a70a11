/*
 * Shows a price label and its companion view only for a nonzero numeric price string, writing it
 * with the 券 suffix; otherwise it hides both. The two views always change visibility together.
 */
package com.android.paipaiguoji.utils;

import android.view.View;
import android.widget.TextView;

public class CommonUtils {

    public static void SetPriceViewHideOrVisible(TextView tv, TextView addtv, String Price) {
        if(Price != null){
            // Text that is not a number makes parseDouble throw NumberFormatException, which this
            // method does not catch.
            Double doub = Double.parseDouble(Price);
            if (doub != 0.0) {
                tv.setVisibility(View.VISIBLE);
                addtv.setVisibility(View.VISIBLE);
                // Uses the original string, not the parsed number, so "5.00" shows as "5.00券",
                // while "0.00" parses to 0 and hides both views.
                tv.setText(Price + "券");
            } else {
                tv.setVisibility(View.GONE);
                addtv.setVisibility(View.GONE);
            }
        }else{
            tv.setVisibility(View.GONE);
            addtv.setVisibility(View.GONE);
        }
    }
}
