/*
 * Tests that the display-order comparator sorts lesson contents from the lowest display order to
 * the highest, including values near the ends of the int range.
 */
package app.course.info;

import static org.junit.Assert.assertEquals;

import com.torlania.java.models.course.InfoContentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SortComparatorTest {

    /**
     * Each item's type string serves only as a label, so the sorted order can be read back.
     */
    private static InfoContentData content(int order, String type) {
        InfoContentData data = new InfoContentData();
        data.realmSet$displayOrder(order);
        data.setType(type);
        return data;
    }

    @Test
    public void m20_contentsSortByDisplayOrder() {
        List<InfoContentData> contents = new ArrayList<>(Arrays.asList(
                content(5, "code"), content(-2000000000, "text"), content(2000000000, "image"), content(3, "video")));
        contents.sort(SortComparator.DISPLAY_ORDER);
        assertEquals("text", contents.get(0).getType());
        assertEquals("video", contents.get(1).getType());
        assertEquals("code", contents.get(2).getType());
        assertEquals("image", contents.get(3).getType());
    }
}
