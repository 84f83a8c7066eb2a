// Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule (not served by any registry): only the member the app overrides.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    /**
     * A fresh, modifiable list on every call; the default input plugins are the file plugin only.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new FilePlugin());
        return list;
    }
}
