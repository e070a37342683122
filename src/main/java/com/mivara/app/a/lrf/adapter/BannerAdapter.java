/*
 * Feeds six full-screen guide backgrounds to an adapter view owned by Splash1Activity. On each
 * bind, it also highlights the matching one of six indicator dots that live in that activity's
 * layout. getView inflates item_banner once per new view and caches its parts in a ViewHolder.
 * Only the last page shows the start button, which opens Splash3Activity and closes the splash
 * screen. A Handler refreshes the adapter when it receives message 0.
 */
package com.mivara.app.a.lrf.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.mivara.app.a.lrf.activity.Splash1Activity;
import com.mivara.app.a.lrf.activity.Splash3Activity;
import com.ralledor.app.R;

public class BannerAdapter extends BaseAdapter {

    private Splash1Activity splash1Activity;
    /**
     * Page backgrounds in display order. The array length sets getCount, and index 5, the last, is
     * the page that reveals the start button.
     */
    public static Integer[] bgs = {R.drawable.guid_1,
            R.drawable.ease_message, R.drawable.guid_resp,
            R.drawable.guid_3, R.drawable.guid_4,
            R.drawable.guid_5};
    /**
     * These indicator views are looked up from the activity, not from the page item, and are
     * fetched again on every bind.
     */
    private ImageView img1;

    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;

    /**
     * The activity serves as the inflation context, the source of the indicator views and the
     * target of the start button's navigation.
     */
    public BannerAdapter(Splash1Activity splash1Activity) {
        this.splash1Activity = splash1Activity;
    }

    @Override
    public int getCount() {
        return bgs.length;
    }

    @Override
    public Object getItem(int position) {
        return bgs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent leaves layout params to the adapter view.
            convertView = LayoutInflater.from(splash1Activity).inflate(R.layout.item_banner, null);
            holder.boxBackground = (ViewGroup) convertView.findViewById(R.id.boxBackground);
            holder.btnStart = (Button) convertView.findViewById(R.id.btnStart);
            // The listener is attached only when a view is first inflated. Recycled views keep it,
            // which works because the action is the same for every page.
            holder.btnStart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    splash1Activity.startActivity(new Intent(splash1Activity, Splash3Activity.class));
                    // Finishing the splash activity removes it from the back stack, so pressing
                    // back from Splash3Activity does not return to the guide.
                    splash1Activity.finish();
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        img1 = (ImageView) splash1Activity.findViewById(R.id.img1);
        img2 = (ImageView) splash1Activity.findViewById(R.id.img2);
        img3 = (ImageView) splash1Activity.findViewById(R.id.img3);
        img4 = (ImageView) splash1Activity.findViewById(R.id.img4);
        img5 = (ImageView) splash1Activity.findViewById(R.id.img5);
        img6 = (ImageView) splash1Activity.findViewById(R.id.img6);
        // Every dot is first reset to the unselected drawable, so only the dot for the current
        // position stays highlighted. For example, binding position 2 leaves img3 as the only
        // guid_se dot.
        img1.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_not_se));
        img2.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_not_se));
        img3.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_not_se));
        img4.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_not_se));
        img5.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_not_se));
        img6.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_not_se));
        if (position == 0) {
            img1.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_se));

        } else if (position == 1) {
            img2.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_se));
        } else if (position == 2) {
            img3.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_se));
        } else if (position == 3) {
            img4.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_se));
        } else if (position == 4) {
            img5.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_se));
        }else if (position == 5) {
            img6.setBackground(splash1Activity.getResources().getDrawable(R.drawable.guid_se));
        }
        // With six backgrounds, only position 5 makes the button visible. INVISIBLE rather than
        // GONE keeps the layout space the same on every page.
        if (position >= 5) {
            holder.btnStart.setVisibility(View.VISIBLE);
        } else {
            holder.btnStart.setVisibility(View.INVISIBLE);
        }
        holder.boxBackground.setBackgroundResource(bgs[position]);
        return convertView;
    }

    private class ViewHolder {
        private ViewGroup boxBackground;
        private Button btnStart;

    }

    /**
     * On message 0 the handler asks the adapter to redraw. Other message codes only reach
     * super.handleMessage. Any exception thrown here is caught and ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0:
                        self.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Field initializers run in textual order, so this is assigned after mHandler is created. The
     * handler reads it only when a message arrives.
     */
    private BannerAdapter self = this;
}
