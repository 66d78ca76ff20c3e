/*
 * Spinner listener for the debug dialog's server list. Picking a known server name at a position
 * other than 0 stores a single-entry map of that name and its URL in the shared ObjectRef and
 * shows the name in binding.ok. Any other selection restores the original map, moves the spinner
 * back to index 0 and clears the label.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.si.simembers.databinding.DialogDebugModeBinding;

import kotlin.collections.CollectionsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {
        public final Map<String, String> serverOptions;
        public final ObjectRef<Map<String, String>> selectedServer;
        public final Map<String, String> serverUrls;
        public final DialogDebugModeBinding binding;

        public ServerSpinnerListener(Map<String, String> serverOptions, ObjectRef<Map<String, String>> selectedServer, Map<String, String> serverUrls, DialogDebugModeBinding binding) {
            this.serverOptions = serverOptions;
            this.selectedServer = selectedServer;
            this.serverUrls = serverUrls;
            this.binding = binding;
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selected = String.valueOf(parent != null ? parent.getSelectedItem() : null);
            // With the one-entry map from showDebugModeDialog, this is just the current base URL,
            // the text of item 0.
            String primary = CollectionsKt.joinToString(serverOptions.keySet(), ", ", "", "", -1, "...", null);

            // Both conditions must hold. The spinner's initial callback at position 0 therefore
            // takes the reset branch and leaves the shared map unchanged.
            if (!Intrinsics.areEqual(selected, primary) && position != 0) {
                String url = serverUrls.get(selected);
                // Throws if the selected name has no URL in serverUrls. Every name after index 0
                // comes from that map's keys.
                Intrinsics.checkNotNull(url);
                selectedServer.element = kotlin.collections.MapsKt.mapOf(new Pair<>(selected, url));
                binding.ok.setText(CollectionsKt.joinToString(selectedServer.element.keySet(), ", ", "", "", -1, "...", null));
            } else {
                selectedServer.element = serverOptions;
                // Resetting the selection can trigger this callback again at position 0, which
                // lands in the same branch and only repeats the reset.
                if (parent != null) parent.setSelection(0);
                binding.ok.setText("");
            }
        }


        public void onNothingSelected(AdapterView<?> parent) {
            binding.ok.setText("");
        }
    }
