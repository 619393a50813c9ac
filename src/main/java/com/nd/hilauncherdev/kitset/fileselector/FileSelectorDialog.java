/*
 * Shows a dialog that lists one directory at a time for picking a file. show rebuilds files and
 * the displayed names together, so each list position maps to its File. Clicking a directory calls
 * show again, while clicking a file dismisses the dialog and hands the file's path to the owning
 * context. The dialog appears as soon as it is constructed.
 */
package com.nd.hilauncherdev.kitset.fileselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件选择框：列出目录中过滤器接受的文件与子目录（".." 回到上级）；点目录进入，点文件交给
 * 上下文（FileSelectCallback）并关闭
 */
public class FileSelectorDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final FileFilter filter;
    private final ListView listView;
    private final List<File> files = new ArrayList<File>();
    private final Context owner;
    private File dir;

    public FileSelectorDialog(Context context, String title, String root, FileFilter filter) {
        super(context);
        this.owner = context;
        this.filter = filter;
        setTitle(title);
        listView = new ListView(context);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        show(new File(root));
    }

    private void show(File directory) {
        dir = directory;
        files.clear();
        List<String> names = new ArrayList<String>();
        // The file-system root has no parent, so no ".." row is offered there.
        if (directory.getParentFile() != null) {
            files.add(directory.getParentFile());
            names.add("..");
        }
        File[] children = directory.listFiles(filter);
        // listFiles returns null for an unreadable or missing directory, which leaves only the
        // ".." row.
        if (children != null) {
            // Files sort by path name, which gives a stable order.
            Arrays.sort(children);
            for (File child : children) {
                files.add(child);
                names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) {
            show(file);
        } else {
            // The context passed to the constructor must implement FileSelectCallback, or the cast
            // after dismiss throws. The path string arrives as the tag.
            dismiss();
            ((FileSelectCallback) owner).onFileSelected(view, file.getPath());
        }
    }
}
