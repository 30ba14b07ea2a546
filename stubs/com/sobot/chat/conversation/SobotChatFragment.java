// Stand-in for the chat SDK's chat screen: it shows what the chat was opened with.
package com.sobot.chat.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sobot.chat.api.model.Information;

public class SobotChatFragment extends Fragment {

    public static SobotChatFragment newInstance(Bundle bundle) {
        SobotChatFragment fragment = new SobotChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Information info = (Information) requireArguments().getSerializable("sobot_bundle_info");
        TextView view = new TextView(inflater.getContext());
        // Unlike the SDK's chat screen, this stub opens no conversation, just shows email and
        // fields.
        view.setText("Email: " + info.getUser_emails() + "\nCustomer fields: " + info.getCustomer_fields());
        return view;
    }
}
