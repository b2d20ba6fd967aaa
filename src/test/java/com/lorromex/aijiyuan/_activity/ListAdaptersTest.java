/*
 * Binds single rows of three list adapters in a throwaway activity and checks what they show. It
 * covers a scene cover URL built from the server base URL, the four fixed column names, and a
 * goods price in points.
 */
package com.lorromex.aijiyuan._activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.google.gson.Gson;
import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._live._scene.SceneAdapter;
import com.lorromex.aijiyuan._activity._live._tv._details._columns.ColumnsAdapter;
import com.lorromex.aijiyuan._activity._shop.GoodsContainer;
import com.lorromex.aijiyuan._activity._shop.GoodsListAdapter;
import com.wrq.library.net.HttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;

public class ListAdaptersTest extends AppTestCase {

    private static View bind(RecyclerView.Adapter<?> adapter, int position) {
        // Each call builds a new activity and list, so rows from separate calls share no views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the RecyclerView lay out before the holder is looked up. A position outside
        // the laid-out rows gives null and fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sceneCoverComesFromTheServerSetting() throws Exception {
        SceneAdapter adapter = new SceneAdapter();
        adapter.setNewData(Collections.singletonList("scene"));
        View cover = bind(adapter, 0).findViewById(R.id.iv_cover);
        // Reads the private model field of Glide's request by reflection to get the exact URL the
        // image view was asked to load, since the view keeps that request in its tag.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        // The cover path is appended to HttpClient.baseUrl, which AppTestCase points at the
        // running server, so the expected URL follows whatever address that server gets.
        assertEquals(HttpClient.baseUrl + "2019/04/17/3dd557f0325b794664700f1bead52b2f.jpg", model.get(cover.getTag()));
    }

    @Test
    public void columnsShowTheFourColumns() {
        ColumnsAdapter adapter = new ColumnsAdapter();
        // The columns need no data; the adapter reports four items on its own.
        assertEquals(4, adapter.getItemCount());
        assertEquals("时政新闻", ((TextView) bind(adapter, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("济源趣事", ((TextView) bind(adapter, 3).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void goodsShowTheirPriceInPoints() {
        GoodsListAdapter adapter = new GoodsListAdapter();
        adapter.setNewData(Collections.singletonList(
                new Gson().fromJson("{\"imgUrl\":\"x.png\",\"goodsPrice\":300}", GoodsContainer.GoodsItem.class)));
        assertEquals("300积分", ((TextView) bind(adapter, 0).findViewById(R.id.tv_price)).getText().toString());
    }
}
