package app.offerwall.ui;

import java.util.Comparator;

import app.offerwall.sdk.model.Click;

/**
 * Orders clicks newest first by comparing timestamps in reverse.
 */
public class ClickDescComparator implements Comparator {

    public ClickDescComparator(UserInfoCallback userInfoCallback) {}

    @Override
    public int compare(Object o1, Object o2) {
        Click c1 = (Click) o1;
        Click c2 = (Click) o2;
        // If the comparison throws on a null timestamp, that click sorts after the other; two
        // nulls are equal.
        int ret = -1;
        try {
            ret = c2.timestamp.compareTo(c1.timestamp);
        } catch (Exception ignore) {
            ret = Boolean.compare(c1.timestamp == null, c2.timestamp == null);
        }

        return ret;
    }
}
