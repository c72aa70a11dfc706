/*
 * Lets the user pick a city from an alphabetical index and returns it to the caller.
 * CityRepository delivers the cities through a callback. That callback groups them in a TreeMap
 * keyed by head character, so groups come out in key order, and records each key's flat row
 * position before handing the map to both adapters. Tapping a letter scrolls the expandable list
 * to that key's header row. Tapping a city returns it as EXTRA_CITY with RESULT_OK and finishes.
 */
package com.sybelix.customer.ui.activity.address;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.City;
import com.sybelix.customer.ui.activity.address.helper.CityRepository;
import com.sybelix.customer.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CitySelectActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * Key the result intent uses for the chosen City; BaiduMapActivity reads it in
     * onActivityResult.
     */
    public static final String EXTRA_CITY = "city";
    private ListView letterList;
    private ExpandableListView cityExpandList;
    private CityAdapter cityAdapter;
    private LetterAdapter letterAdapter;
    private CityRepository cityRepo;
    /**
     * Flat row index of each group header, filled in loadCities. The indexes are only correct
     * while every group is expanded.
     */
    private Map<String, Integer> letterPositions = new HashMap<>();

    @Override
    protected void initBaseViews() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_city_select);
    }

    @Override
    protected void initViews() {
        cityRepo = new CityRepository(this);

        cityExpandList = (ExpandableListView) findViewById(R.id.expandLV);
        // 设置点击childView事件
        cityExpandList.setOnChildClickListener(this);
        letterList = (ListView) findViewById(R.id.listView);
        letterList.setOnItemClickListener(this); // 点击字母跳转位置

        // 加载城市数据
        loadCities();
    }

    private void loadCities() {
        cityRepo.getCities(new CityRepository.CityListCallback() {
            @Override
            public void onCitiesLoaded(List<City> cities) {
                // TreeMap orders keys by String natural order, which sets both the group order and
                // the order of the letter index.
                Map<String, List<City>> cityMap = new TreeMap<>();
                for (City city : cities) {
                    if (cityMap.get(city.getHeadChara()) == null) {
                        cityMap.put(city.getHeadChara(), new ArrayList<City>());
                    }
                    // Each city is appended to its head character's group in the order the
                    // repository supplied it.
                    cityMap.get(city.getHeadChara()).add(city);
                }
                int total = 0;
                for (Map.Entry<String, List<City>> entry : cityMap.entrySet()) {
                    // Each group takes one header row plus one row per city. With groups A (3
                    // cities), B (2) and C, the positions are A=0, B=4 and C=7.
                    letterPositions.put(entry.getKey(), total);
                    total += entry.getValue().size() + 1; // +1 项字母本身
                }

                showCities(cityMap);
            }
        });
    }

    private void showCities(Map<String, List<City>> cityMap) {
        // 加入字母列表项
        List<String> letters = new ArrayList<>(cityMap.keySet());
        if (letterAdapter == null) {
            letterAdapter = new LetterAdapter(this, letters);
            letterList.setAdapter(letterAdapter);
        } else {
            letterAdapter.notifyDataSetChanged();
        }

        // 加入城市列表
        if (cityAdapter == null) {
            // The map and the letter list are passed by reference; the adapter looks up each group
            // through them.
            cityAdapter = new CityAdapter(cityMap, letters, this);
            cityExpandList.setAdapter(cityAdapter);
        } else {
            cityAdapter.notifyDataSetChanged();
        }

        // 展开所有子项
        for (int i = 0; i < cityExpandList.getCount(); i++) {
            // Every group is expanded so the flat positions in letterPositions line up with the
            // rows on screen.
            cityExpandList.expandGroup(i);
        }
    }

    // 点击字母跳转城市列表的位置
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击字母滚动城市位置
        String letter = (String) parent.getAdapter().getItem(position);
        // An empty letter, or one with no recorded position, is ignored.
        if (!TextUtils.isEmpty(letter)) {
            Integer letterPos = letterPositions.get(letter);
            if (letterPos != null) {
                // Scrolls so that the letter's header row sits at the top of the list.
                cityExpandList.smoothScrollToPositionFromTop(letterPos, 0);
            }
        }
    }

    // 点击城市后的处理
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Looks up the City by group key and index inside that group.
        City city = cityAdapter.getCity(groupPosition, childPosition);
        if (city != null) {
            // The intent serves only as the result carrier; the caller reads the City from it
            // under EXTRA_CITY.
            Intent intent = new Intent(CitySelectActivity.this, BaiduMapActivity.class);
            intent.putExtra(EXTRA_CITY, city);
            setResult(RESULT_OK, intent);
            finish();
        }

        // 返回true，表示点击事件已处理
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false leaves expand and collapse handling to the ExpandableListView.
        return false;
    }

    /**
     * Expandable adapter that resolves each group position to a key through groupNames and then to
     * that key's cities through cityMap. Both must hold the same keys in the same order.
     */
    class CityAdapter extends BaseExpandableListAdapter {
        private List<String> groupNames;
        private Map<String, List<City>> cityMap;
        private Context context;

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getCity(groupPosition, childPosition);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupName(groupPosition);
        }

        private CityAdapter(Map<String, List<City>> cityMap, List<String> groupNames, Context context) {
            this.groupNames = groupNames;
            this.cityMap = cityMap;
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            // Uses the map size, which equals groupNames.size() because both come from the same
            // map.
            return cityMap.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;
            // A group position beyond groupNames gives 0 children instead of throwing.
            if (groupPosition < groupNames.size()) {
                count = cityMap.get(groupNames.get(groupPosition)).size();
            }
            return count;
        }

        public String getGroupName(int groupPosition) {
            return groupNames.get(groupPosition);
        }

        public City getCity(int groupPosition, int childPosition) {
            // List.get throws IndexOutOfBoundsException when either position is out of range.
            City city = cityMap.get(groupNames.get(groupPosition)).get(childPosition);
            return city;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // IDs are the positions themselves, from getGroupId and getChildId.
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            CityViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new CityViewHolder();
                // Group headers use a different row layout from the city rows.
                view = View.inflate(context, R.layout.common_one_item_black, null);
                viewHolder.nameTv = (TextView) view.findViewById(R.id.textView);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CityViewHolder) view.getTag();
            }

            String name = getGroupName(groupPosition);
            viewHolder.nameTv.setText(name);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            CityViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new CityViewHolder();
                view = View.inflate(context, R.layout.common_one_item, null);
                viewHolder.nameTv = (TextView) view.findViewById(R.id.textView);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CityViewHolder) view.getTag();
            }
            City city = getCity(groupPosition, childPosition);
            viewHolder.nameTv.setText(city.getAddressName());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class CityViewHolder {
            TextView nameTv;
        }
    }

    /**
     * Adapter for the letter index. Each row shows one head character, and getItem returns that
     * letter for onItemClick.
     */
    class LetterAdapter extends BaseAdapter {
        private List<String> letters;

        @Override
        public Object getItem(int position) {
            return getLetter(position);
        }

        private Context context;

        private LetterAdapter(@NonNull Context context, List<String> letters) {
            this.context = context;
            this.letters = letters;
        }

        @Override
        public int getCount() {
            return letters.size();
        }

        public String getLetter(int position) {
            return letters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LetterViewHolder viewHolder = null;
            if (convertView == null) {
                // A new row is inflated and its holder kept as the tag; a recycled row reuses that
                // holder.
                convertView = View.inflate(context, R.layout.common_one_item_blue, null);
                viewHolder = new LetterViewHolder();
                viewHolder.letterTv = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LetterViewHolder) convertView.getTag();
            }
            viewHolder.letterTv.setText(getLetter(position));
            return convertView;
        }

        class LetterViewHolder {
            TextView letterTv;
        }
    }
}
