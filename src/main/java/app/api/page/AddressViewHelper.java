/*
 * Static helpers that take an AddressView. Each body is empty, so a call returns without reading
 * the view or its lists.
 */
package app.api.page;

import java.util.ArrayList;
import java.util.List;

public final class AddressViewHelper {

    public static void showAddressList(AddressView view, List list) {

    }

    public static void showAddressPage(AddressView view, List list, ArrayList list1, ArrayList list2) {

    }

    public static void showDefaultIndex(AddressView view, int index) {

    }
}
