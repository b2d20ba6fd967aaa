/*
 * Tests the search screen, which the Before method starts afresh for each test. search types a
 * keyword and fires the keyboard's search action. The results list is checked for its paging, the
 * layouts that vary by news type, and where each result opens by module. The tests also check that
 * an empty keyword loads nothing and that the delete and back buttons work.
 */
package com.lorromex.aijiyuan._activity._search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestCase {
    private SearchActivity activity;

    @Before
    public void openSearch() {
        SearchActivity.start(RuntimeEnvironment.getApplication());
        activity = open(SearchActivity.class);
    }

    private int count() {
        return activity.rvRecommend.getAdapter().getItemCount();
    }

    private void search(String keyword) {
        activity.etSearch.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH imitates pressing the search key on the
        // soft keyboard.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private View item(int position) {
        return itemAt(activity.rvRecommend, position);
    }

    /**
     * Returns the span count of the photo grid inside the row at this position.
     */
    private int spans(int position) {
        return ((GridLayoutManager) ((RecyclerView) item(position).findViewById(R.id.rv_photo)).getLayoutManager()).getSpanCount();
    }

    @Test
    public void keywordLoadsMatchingNewsByTypeAndPages() {
        // Nothing is listed until a search runs.
        assertEquals(0, count());
        search("济源");
        waitFor(() -> count() == 10);
        assertEquals("济源召开全市大会", text(item(0), R.id.tv_title));
        assertEquals("济源日报", text(item(0), R.id.tv_publish));
        // Only the first result shows the top marker, and its menu row stays hidden.
        assertEquals(View.VISIBLE, item(0).findViewById(R.id.tv_top).getVisibility());
        assertEquals(View.GONE, item(1).findViewById(R.id.tv_top).getVisibility());
        assertEquals(View.GONE, item(0).findViewById(R.id.ll_menu).getVisibility());
        // Photo grids use 3 columns in row 2 and 2 columns in rows 3 and 4, according to each
        // result's type.
        assertEquals(3, spans(2));
        assertEquals(2, spans(3));
        assertEquals(2, spans(4));
        assertEquals("济源短片", text(item(7), R.id.tv_title));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> count() == 12);
    }

    @Test
    public void emptyKeywordLoadsNothingDeleteClearsBackLeaves() {
        search("");
        // An empty keyword starts no load and leaves the list empty.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count());
        activity.etSearch.setText("济源");
        // Delete clears the typed keyword; back finishes the screen.
        click(activity.ivDelete);
        assertEquals("", activity.etSearch.getText().toString());
        click(activity.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAResultOpensItByModule() {
        search("济源");
        waitFor(() -> count() == 10);
        // Row 8 opens the special-area screen with its title.
        click(item(8));
        SpecialAreaActivity area = open(SpecialAreaActivity.class);
        assertEquals("济源文旅专题", text(area.getWindow().getDecorView(), R.id.tv_title));

        // Row 9 opens the web screen, which loads a page under the server's files path.
        click(item(9));
        WebActivity web = open(WebActivity.class);
        assertEquals("济源H5", text(web.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("files/page.html"));

        // Row 6 starts no activity at all.
        click(item(6));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Row 1 opens the news detail screen, which loads its body after opening, so the test
        // waits for the content.
        click(item(1));
        NewsDetailsActivity details = open(NewsDetailsActivity.class);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_content).length() > 0);
        assertEquals("济源新区建设提速", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("济源新区建设提速的正文。", text(details.getWindow().getDecorView(), R.id.tv_content));
    }
}
