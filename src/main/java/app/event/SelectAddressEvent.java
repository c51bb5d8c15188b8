/*
 * Payload for onSelectAddress; it has no constructor, so address is assigned directly.
 */
package app.event;

import com.app.hongxinglin.ui.model.entity.UserAddressBean;

public class SelectAddressEvent {
    public UserAddressBean address;
}
