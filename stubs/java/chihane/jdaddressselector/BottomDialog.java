// Stand-in for the jdaddressselector library's BottomDialog: a dialog at the bottom of the screen
// that lets the user pick province, city and county in turn from a list, then reports the choice
// (street null). Its place names are a small built-in set, not the library's full database.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

public class BottomDialog extends Dialog {
    /** 省 -> 市 -> 区县，每行：省|市:区,区;市:区,区 */
    private static final String[] PLACES = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区",
            "上海市|上海市:黄浦区,徐汇区,浦东新区",
            "广东省|广州市:越秀区,天河区,番禺区;深圳市:福田区,南山区,宝安区",
            "浙江省|杭州市:上城区,西湖区,余杭区;宁波市:海曙区,鄞州区",
            "四川省|成都市:锦江区,武侯区,成华区",
    };

    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;
    private Province province;
    private City city;
    /** 当前层级：0 省，1 市，2 区县 */
    private int level;
    private String[] cities;

    public BottomDialog(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        setContentView(list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showLevel(0, names(PLACES, "\\|"));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void choose(int position) {
        String name = adapter.getItem(position);
        if (level == 0) {
            province = new Province();
            province.name = name;
            cities = PLACES[position].split("\\|")[1].split(";");
            showLevel(1, names(cities, ":"));
        } else if (level == 1) {
            city = new City();
            city.name = name;
            showLevel(2, cities[position].split(":")[1].split(","));
        } else {
            County county = new County();
            county.name = name;
            if (listener != null) {
                listener.onAddressSelected(province, city, county, null);
            }
        }
    }

    private void showLevel(int level, String[] names) {
        this.level = level;
        adapter.clear();
        for (String n : names) {
            adapter.add(n);
        }
    }

    private static String[] names(String[] rows, String separator) {
        List<String> list = new ArrayList<>();
        for (String row : rows) {
            list.add(row.split(separator)[0]);
        }
        return list.toArray(new String[0]);
    }
}
