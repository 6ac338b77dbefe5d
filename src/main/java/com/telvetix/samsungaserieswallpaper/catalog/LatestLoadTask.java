/*
 * Builds and shows the date-based latest list for LatestFragment. generateDailyList runs on the
 * background thread and works only when the static list is empty. It takes a start number from the
 * day of the year and fills 50 names, counting down through 1 to 61 and wrapping around.
 * onPostExecute fills the grid and hooks up taps, or only hides the loading bar if the list is
 * empty.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.telvetix.samsungaserieswallpaper.RecyclerItemTouchListener;
import com.telvetix.samsungaserieswallpaper.adapter.PromoRecyclerAdapter;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.ArrayList;
import java.util.Calendar;

final class LatestLoadTask extends AsyncTask {
    final LatestFragment fragment;

    private LatestLoadTask(LatestFragment targetFragment) {
        fragment = targetFragment;
    }

    private static Void generateDailyList(){
        // Skips rebuilding while the list has items, so it stays on the day it was first built.
        if (LatestFragment.wallpapers.size() == 0){
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, which matches its use as an index into the table
            // below.
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);

            // Days before each month in a 366-day year, counting February as 29, e.g. index 2
            // (March) holds 31+29=60.
            int[] daysCountList = {0,31,60,91,121,152,182,213,244,274,305,335};
            // Day of the year, e.g. 10 March gives 60+10=70.
            int daysCount = daysCountList[currentMonth] + currentDate;
            // e.g. 70 % 61 = 9. A day count that is a multiple of 61 gives 0, which the wrap
            // branch handles on the first pass.
            int count = daysCount % 61; // Wallpaper numbers cycle through 1..61
            try {
                // Assigns a new list instead of clearing the shared one.
                LatestFragment.wallpapers = new ArrayList<FavoriteProduct>();
                String numberString;
                // Builds a list of 50 wallpapers, counting down from the day's number.
                for (int i = 0; i < 50; i++){
                    if (count > 0){
                        // Zero-padded to three digits, so 9 becomes "009" and the name "l009".
                        numberString = String.format("%03d", count);
                        FavoriteProduct favoriteProduct = new FavoriteProduct("l" + numberString);
                        // Index i always equals the current size, so this appends.
                        LatestFragment.wallpapers.add(i, favoriteProduct);
                        count--;
                    }
                    else {
                        count = 61; // Wraps around to the highest number.
                        numberString = String.format("%03d", count);
                        FavoriteProduct favoriteProduct = new FavoriteProduct("l" + numberString);
                        LatestFragment.wallpapers.add(i, favoriteProduct);
                        // Continues at 60 on the next pass, since 61 was just used. From 9 the
                        // list runs l009 down to l001, then l061, then l060 down to l021, for 50
                        // names in all.
                        count = 60;
                    }
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objectArray) {
        // Returns null; the result is carried in the static list.
        return LatestLoadTask.generateDailyList();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    protected final void onPostExecute(Object obj){
        super.onPostExecute(obj);

        // On an empty list only the bar is hidden, and no error panel is shown.
        if (LatestFragment.wallpapers != null && !(LatestFragment.wallpapers.size() == 0)){
            fragment.recyclerView.setLayoutManager(fragment.layoutManager);

            // Cells are half the screen width by three quarters of it, e.g. 720 gives 360 by 540.
            PromoRecyclerAdapter adapter = new PromoRecyclerAdapter(fragment.getActivity(), LatestFragment.wallpapers, fragment.screenWidth / 2, (fragment.screenWidth * 3) / 4);
            fragment.recyclerView.setAdapter(adapter);
            fragment.loadingBar.setVisibility(View.GONE);

            // Taps go to LatestItemClickListener, which reaches the fragment through this task's
            // field.
            fragment.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(fragment.getActivity(), fragment.recyclerView, new LatestItemClickListener(this)));
        }
        else {
            fragment.loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onPreExecute(){
        super.onPreExecute();
    }

    /**
     * Package-visible constructor used by LatestFragment. The byte value is ignored.
     */
    LatestLoadTask(LatestFragment fragment1, byte byte1) {
        this(fragment1);
    }
}
