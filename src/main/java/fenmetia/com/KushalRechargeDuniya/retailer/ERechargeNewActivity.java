package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.util.ArcView;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

/**
 * The retailer's home: balance, news and a tile for each kind of payment.
 */
public class ERechargeNewActivity extends AppCompatActivity {
    @BindView(R.id.profile_notification)
    ImageView profileNotification;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;
    @BindView(R.id.userName)
    MyTextView userName;
    @BindView(R.id.refresh_balance)
    LinearLayout refreshBalance;
    @BindView(R.id.arc)
    ArcView arc;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.recharge_prepaid_ll)
    LinearLayout rechargePrepaidLl;
    @BindView(R.id.recharge_postpaid_ll)
    LinearLayout rechargePostpaidLl;
    @BindView(R.id.dth_ll)
    LinearLayout dthLl;
    @BindView(R.id.electricty_ll)
    LinearLayout electrictyLl;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.profile)
    LinearLayout profile;
    @BindView(R.id.topTransation)
    LinearLayout topTransation;
    @BindView(R.id.setting_ll)
    LinearLayout settingLl;
    @BindView(R.id.water_bill_ll)
    LinearLayout waterBillLl;
    @BindView(R.id.balance_toolbar)
    TextView balanceToolbar;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.indicator)
    InkPageIndicator indicator;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.money_tranfser_ll)
    LinearLayout moneyTranfserLl;
    @BindView(R.id.loan_bill_ll)
    LinearLayout loanBillLl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erecharge_new);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.refresh_balance, R.id.recharge_prepaid_ll, R.id.recharge_postpaid_ll, R.id.dth_ll, R.id.electricty_ll, R.id.profile, R.id.topTransation, R.id.water_bill_ll, R.id.money_tranfser_ll, R.id.loan_bill_ll})
    public void submitClick(View view) {
    }
}
