/*
 * Feeds a ViewPager one image page per news item. Each page is an ImageView created on demand,
 * filled in the background by Picasso from the item's image, and removed when the pager discards
 * it.
 */
package fenmetia.com.KushalRechargeDuniya.adapter;

import fenmetia.com.KushalRechargeDuniya.model.DataForNews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The news banner: one page per image, loaded with Picasso.
 */
public class PageAdaptewrforBannerMdd extends PagerAdapter {
    private final Context context;
    private final List<DataForNews.ImageNewsBean> images;

    public PageAdaptewrforBannerMdd(Context context, List<DataForNews.ImageNewsBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The count is read from the list each time, so it follows the list as passed in.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso sets the image when the load finishes, and the page stays blank until then.
        Picasso.with(context).load(images.get(position).getImage()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem for a page the pager no longer keeps.
        container.removeView((View) object);
    }
}
