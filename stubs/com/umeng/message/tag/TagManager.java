// Stand-in for the Umeng push SDK's TagManager (com.umeng.message.tag), which no Maven registry
// serves. Tags are kept in memory for this process; each operation answers at once with the
// number of tags now held.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {
    public interface TCallBack {
        void onMessage(boolean success, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean success, List<String> tags);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public void add(TCallBack callBack, String... newTags) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(newTags));
        }
        answer(callBack, "add");
    }

    public void delete(TCallBack callBack, String... oldTags) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(oldTags));
        }
        answer(callBack, "delete");
    }

    /** Replaces every tag held with the given ones. */
    public void update(TCallBack callBack, String... newTags) {
        synchronized (tags) {
            tags.clear();
            tags.addAll(Arrays.asList(newTags));
        }
        answer(callBack, "update");
    }

    public void reset(TCallBack callBack) {
        synchronized (tags) {
            tags.clear();
        }
        answer(callBack, "reset");
    }

    public void list(TagListCallBack callBack) {
        List<String> copy;
        synchronized (tags) {
            copy = new ArrayList<>(tags);
        }
        if (callBack != null) {
            callBack.onMessage(true, copy);
        }
    }

    private void answer(TCallBack callBack, String operation) {
        int count;
        synchronized (tags) {
            count = tags.size();
        }
        if (callBack != null) {
            callBack.onMessage(true, new ITagManager.Result("ok", count, operation));
        }
    }
}
