// Stand-in for the caller-ID SDK's data binding of its native ad template (com.calldorado): the views of
// cdo_native_ad_layout_2 that its callers bind.
package com.calldorado.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calldorado.android.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class CdoNativeAdLayout2Binding extends ViewDataBinding {

    public final NativeAdView nativeTemplateRoot;
    public final View nativeTemplateTopSpaceView;
    public final TextView nativeTemplateDfpAttributionTv;
    public final TextView nativeTemplate1TitleTv;
    public final TextView nativeTemplate1SponsoredTv;
    public final TextView nativeTemplate1BodyTv;
    public final MediaView nativeTemplate1Media;
    public final Button nativeTemplate1CtaBtn;

    /**
     * Views are found by id with no check of the root's layout tag, which Android's generated data
     * binding checks, throwing when it does not match.
     */
    private CdoNativeAdLayout2Binding(View root) {
        super(root);
        nativeTemplateRoot = (NativeAdView) root;
        nativeTemplateTopSpaceView = root.findViewById(R.id.native_template_top_space_view);
        nativeTemplateDfpAttributionTv = root.findViewById(R.id.native_template_dfp_attribution_tv);
        nativeTemplate1TitleTv = root.findViewById(R.id.native_template_1_title_tv);
        nativeTemplate1SponsoredTv = root.findViewById(R.id.native_template_1_sponsored_tv);
        nativeTemplate1BodyTv = root.findViewById(R.id.native_template_1_body_tv);
        nativeTemplate1Media = root.findViewById(R.id.native_template_1_media);
        nativeTemplate1CtaBtn = root.findViewById(R.id.native_template_1_cta_btn);
    }

    public static CdoNativeAdLayout2Binding bind(View root) {
        return new CdoNativeAdLayout2Binding(root);
    }
}
