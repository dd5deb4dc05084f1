/*
 * Thin view model for the message center that forwards contact reloads to the injected
 * MessageCenterService and holds no other state.
 */
package net.zenvevik.howtoweb.ui.chat;

import javax.inject.Inject;

import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class MessageCenterViewModel extends AppViewModel {

    //region properties
    private MessageCenterService messageCenterService;

    //end region

    @Inject
    public MessageCenterViewModel(MessageCenterService messageCenterService) {
        this.messageCenterService = messageCenterService;
    }

    public void reloadContacts() {
        messageCenterService.reloadContacts();
    }
}
