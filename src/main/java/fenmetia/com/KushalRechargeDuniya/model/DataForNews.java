/*
 * Holds the news reply that Gson decodes. The home screen feeds imageNews to its banner pager and
 * joins every textNews title into one marquee line. Each item class wraps a single string field.
 */
package fenmetia.com.KushalRechargeDuniya.model;

import java.util.List;

/**
 * The news shown on the home screens: banner images and marquee titles.
 */
public class DataForNews {
    private List<ImageNewsBean> imageNews;
    private List<TextNewsBean> textNews;

    public List<ImageNewsBean> getImageNews() {
        return imageNews;
    }

    public List<TextNewsBean> getTextNews() {
        return textNews;
    }

    public static class ImageNewsBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class TextNewsBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
