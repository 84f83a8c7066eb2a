// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.IPluginModule (not served by any registry): the app uses it as a type only.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
