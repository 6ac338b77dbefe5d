package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ViewerTest extends AppTestBase {

    File saved(String fileName) {
        return new File("/sdcard/" + app.getString(R.string.app_name) + "/" + fileName);
    }

    @Test
    public void homeViewerSavesThePageInViewAfterASwipe() throws Exception {
        serveFeed("a1.png", "b2.png", "c3.png");
        grantStorage();
        MainActivity main = startMain().get();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getChildCount() == 3);
        HomeViewActivity viewer = openViewer(main, grid, 0);
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1);
        viewer.findViewById(R.id.rel_save).performClick();
        String name = HomeFragment.wallpapers.get(1).name;
        File file = saved(name + ".jpg");
        waitFor(() -> "Wallpaper downloaded...".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(folder.getRoot().toPath().resolve("samsunga/image/" + name)), Files.readAllBytes(file.toPath()));
    }
}
