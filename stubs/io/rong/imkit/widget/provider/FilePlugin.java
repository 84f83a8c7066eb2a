// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.FilePlugin (not served by any registry): the app creates it and tests for it.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}
