/*
 * Serializable bean naming a module by id and key, with a type that tells whether the module comes
 * from a theme or from a separate module package.
 */
package com.nd.hilauncherdev.theme.module;

import java.io.Serializable;

/**
 * 主题的一个模块（如图标、天气插件皮肤），可单独应用
 */
public class ModuleInfo implements Serializable {
    private String moduleId;
    private String moduleKey;
    /** 0 为主题中的模块，1 为单独的模块包（其id即模块id） */
    private int type;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
