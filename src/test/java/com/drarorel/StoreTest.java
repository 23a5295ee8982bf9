package com.drarorel;

import android.content.Intent;
import android.os.Parcel;
import android.widget.GridView;

import com.drarorel.model.StoreItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTest {

    @Test
    public void itemOpensDetailWhoseBuyNowNeedsAConnection() {
        StoreActivity store = start(StoreActivity.class);
        clickItem((GridView) store.findViewById(R.id.gvStoreItems), 1);
        Intent intent = started(store, StoreDetailActivity.class);
        // The item crosses to the detail screen in a parcel, as it does between processes.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        intent.setExtrasClassLoader(StoreItem.class.getClassLoader());
        parcel.recycle();

        StoreDetailActivity detail = start(StoreDetailActivity.class, intent);
        assertEquals("Harvey", text(detail, R.id.tvToolbarTitle));
        assertEquals("$14.97", text(detail, R.id.tvPrice));
        assertEquals("950 ml / 32 oz", text(detail, R.id.tvCapacity));

        click(detail, R.id.btnBuyNow);
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://amzn.to/1JSUS8T", link.getDataString());

        offline();
        click(detail, R.id.btnBuyNow);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
