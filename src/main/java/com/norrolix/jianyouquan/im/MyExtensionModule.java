/*
 * Returns the default input-panel plugins for the conversation type with every FilePlugin taken
 * out and one new FilePlugin appended, so exactly one file plugin ends up at the end of the list.
 */
package com.norrolix.jianyouquan.im;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionModule{

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModuleList = super.getPluginModules(conversationType);
        // Removing through the ListIterator lets the list shrink mid-loop without a
        // ConcurrentModificationException.
        ListIterator<IPluginModule> iterator = pluginModuleList.listIterator();
        while (iterator.hasNext()){
            IPluginModule next = iterator.next();
            if (next instanceof FilePlugin){
                iterator.remove();
            }
        }


        FilePlugin filePlugin = new FilePlugin();
        pluginModuleList.add(filePlugin);

        return pluginModuleList;
    }


}
