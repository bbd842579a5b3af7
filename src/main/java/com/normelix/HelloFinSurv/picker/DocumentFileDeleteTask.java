/*
 * Runnable that walks the given fragment's documents list and deletes, through Util.deletFile, the
 * file at the URI path of each document; entries whose URI is null are skipped.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.util.Util;

class DocumentFileDeleteTask implements Runnable {
    final DocumentPreviewFragment fragment;

    DocumentFileDeleteTask(DocumentPreviewFragment documentPreviewFragment) {
        fragment = documentPreviewFragment;
    }

    @Override
    public void run() {
        for(int i = 0; i < fragment.documents.size(); i++) {
            if(fragment.documents.get(i).getUri() != null) {
                Util.deletFile(fragment.documents.get(i).getUri().getPath());
            }
        }
    }
}
