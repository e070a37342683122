// Stand-in for EaseUI (not served; its chat SDK can't run here): a plain fragment listing the given contacts (name and a check mark) with views it makes itself.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Shows only a plain sorted list with a name and a check icon per contact, where EaseUI's fragment
 * inflates a layout with a title bar, search box and letter side bar.
 */
public class EaseContactListFragment extends Fragment {

    public interface EaseContactListItemClickListener {
        void onListItemClicked(EaseUser user, View view, int position);
    }

    protected Map<String, EaseUser> contactsMap;
    protected final List<EaseUser> contactList = new ArrayList<>();
    protected ListView listView;
    private EaseContactListItemClickListener listItemClickListener;
    private ContactAdapter adapter;

    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        this.contactsMap = contactsMap;
    }

    public void setContactListItemClickListener(EaseContactListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new ContactAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(contactList.get(position), view, position);
                }
            }
        });
        refresh();
        return listView;
    }

    /** Rebuilds the list from the contacts map, ordered by initial letter. */
    public void refresh() {
        contactList.clear();
        if (contactsMap != null) {
            contactList.addAll(contactsMap.values());
        }
        Collections.sort(contactList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser a, EaseUser b) {
                String la = a.getInitialLetter() == null ? a.getNick() : a.getInitialLetter();
                String lb = b.getInitialLetter() == null ? b.getNick() : b.getInitialLetter();
                int c = la.compareTo(lb);
                return c != 0 ? c : a.getUsername().compareTo(b.getUsername());
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contactList.size();
        }

        @Override
        public Object getItem(int position) {
            return contactList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            int nameId = EaseCommonUtils.appResource(c, "id", "name");
            int checkId = EaseCommonUtils.appResource(c, "id", "unread_msg_number");
            LinearLayout row;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                float d = c.getResources().getDisplayMetrics().density;
                row = new LinearLayout(c);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
                TextView name = new TextView(c);
                name.setId(nameId != 0 ? nameId : View.generateViewId());
                name.setTextSize(16);
                name.setTextColor(Color.BLACK);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                ImageView check = new ImageView(c);
                check.setId(checkId != 0 ? checkId : View.generateViewId());
                row.addView(check, new LinearLayout.LayoutParams((int) (20 * d), (int) (20 * d)));
                row.setTag(new View[]{name, check});
            }
            View[] views = (View[]) row.getTag();
            EaseUser user = contactList.get(position);
            ((TextView) views[0]).setText(user.getNick());
            int off = EaseCommonUtils.appResource(c, "drawable", "check_off");
            int on = EaseCommonUtils.appResource(c, "drawable", "check_on");
            int res = user.getCheck() ? off : on;
            if (res != 0) {
                views[1].setBackgroundResource(res);
            }
            return row;
        }
    }
}
