/*
 * Mutable holder for one tag or alias request handed to PushDispatcher: an action code, an
 * optional tag set, an alias, and a flag marking the request as alias-based. PushManager fills it
 * with action 2 to set an alias and 3 to delete one, always with null tags.
 */
package app.push;

import java.util.Set;

public class TagAliasBean{
    public int action;
    public Set<String> tags;
    public String alias;
    public boolean isAliasAction;

    public int getAction() {
        return action;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean getAliasAction() {
        return isAliasAction;
    }

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasAction(boolean aliasAction) {
        isAliasAction = aliasAction;
    }
}
