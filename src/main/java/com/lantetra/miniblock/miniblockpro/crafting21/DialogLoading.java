/*
 * Builds a title-less loading dialog entirely in code: a large indeterminate progress bar with
 * white "Loading Ads..." text beneath it. The constructor requests the no-title window feature and
 * then builds the views. Every pixel size comes from dptopx, so the layout keeps the same physical
 * size on screens of any density.
 */
package com.lantetra.miniblock.miniblockpro.crafting21;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogLoading  extends Dialog {
    Context context;
    private RelativeLayout rootView;
    private ProgressBar progress;
    private TextView txtLoad;


    public DialogLoading(Context context) {
        super(context, android.R.style.Theme_Dialog);
        this.context = context;
        // requestFeature must run before setContentView, which initViewDialog calls; reversing the
        // order makes Android throw.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initViewDialog(context);
    }
    private int dptopx(int dp) {
        Resources r = context.getResources();
        // Converts dp to pixels using the display density and rounds the result; at density 2.0,
        // 40 dp becomes 80 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,  r.getDisplayMetrics() ));
    }
    private void  initViewDialog(Context context){
        try {
            rootView = new RelativeLayout(context);
            ViewGroup.LayoutParams paramsroot = new ViewGroup.LayoutParams(dptopx(40), dptopx(40));
            rootView.setLayoutParams(paramsroot);

            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams paramprogress = new RelativeLayout.LayoutParams(dptopx(41), dptopx(41));
            paramprogress.addRule(RelativeLayout.CENTER_HORIZONTAL);
            progress.setLayoutParams(paramprogress);
            // This id links the two views: the text's BELOW rule refers to 11, so both values must
            // change together.
            progress.setId(11);
            rootView.addView(progress);

            txtLoad = new TextView(context);
            RelativeLayout.LayoutParams paramstxtLoad = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
            paramstxtLoad.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            // This rule places the text under the progress bar, and the top margin adds a 5 dp
            // gap.
            paramstxtLoad.addRule(RelativeLayout.BELOW, 11);
            paramstxtLoad.setMargins(0,dptopx(5),0,0);

            txtLoad.setLayoutParams(paramstxtLoad);
            txtLoad.setText("Loading Ads...");
            txtLoad.setTextColor(Color.WHITE);
            // The size is set in dip rather than sp, so the user's font scale setting doesn't
            // change it.
            txtLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            rootView.addView(txtLoad);

            setContentView(rootView);

        } catch (Exception e) {

        }
    }

}
