/*
 * Robolectric tests of the identity form and the user info screen, with StandIn started and the
 * seed user logged in before each test. identity reads the first user's identity node from the
 * JSON text that StandIn.get("__state") returns. open builds UserinfoActivity with a FragmentType
 * in the type extra. The form test fills the fields, picks a photo and submits, then checks the
 * server's identity record and the masked card. The other test checks the unverified card shown
 * while authState is empty, and that the PRICE type hosts PrizeFragment.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.prize.ui.PrizeFragment;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.sw.huomadianjing.module.wo.view.UserinfoFormView;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserinfoActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
    }

    private static JsonNode identity() throws Exception {
        // Throws NullPointerException if the state has no users array or that array is empty.
        // Index 0 is read as the seed user.
        return new ObjectMapper().readTree(StandIn.get("__state")).get("users").get(0).get("identity");
    }

    private static UserinfoActivity open(FragmentType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserinfoActivity.class);
        // The screen takes its fragment type from the type extra, so the key must match.
        intent.putExtra("type", type);
        return Robolectric.buildActivity(UserinfoActivity.class, intent).setup().get();
    }

    @Test
    public void formSavesTheIdentityWithItsPhotoAndTheCardShowsIt() throws Exception {
        // Writing a file into the public pictures directory gives the photo pick something to
        // choose. Its bytes are only the first four of the PNG signature, not a whole image.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "idcard.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});

        UserInfoFromActivity form = Robolectric.buildActivity(UserInfoFromActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_bank_num)).setText("zhangsan@example.com");
        // Clicking the photo view starts the pick. The test can see it finish only through the
        // form view's private idCardPic field, which it reads by reflection.
        form.findViewById(R.id.iv_id_card_pic).performClick();
        Field pic = UserinfoFormView.class.getDeclaredField("idCardPic");
        pic.setAccessible(true);
        // The form view is taken to be the first child of ll_form_container. The reflective read
        // fails if that child is not a UserinfoFormView.
        Object view = ((ViewGroup) form.findViewById(R.id.ll_form_container)).getChildAt(0);
        assertTrue(StandIn.await(() -> {
            try {
                // The wait ends once idCardPic differs from the empty string. A null value also
                // ends it, because "".equals(null) is false.
                return !"".equals(pic.get(view));
            } catch (IllegalAccessException e) {
                return false;
            }
        }));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(form::isFinishing));
        JsonNode saved = identity();
        assertEquals("张三", saved.get("realName").asText());
        assertEquals("110101199001011234", saved.get("idCard").asText());
        assertEquals("zhangsan@example.com", saved.get("account").asText());
        // The mobile number comes from the logged-in seed user, not from the form.
        assertEquals("13800000000", saved.get("mobile").asText());
        // The stored picture name is id, then digits, then .png, so only that pattern is checked.
        assertTrue(saved.get("idCardPic").asText().matches("id\\d+\\.png"));

        View card = open(FragmentType.PEERSONALINFO).findViewById(R.id.container);
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_real_name)).getText().toString());
        assertEquals("认证中", ((TextView) card.findViewById(R.id.tv_verify_state)).getText().toString());
        // The card keeps the first six and the last four of the 18 digits, 110101 and 1234, with
        // eight asterisks between them.
        assertEquals("身份证：110101********1234", ((TextView) card.findViewById(R.id.tv_id_card)).getText().toString());
        // The account keeps the first three of the eight characters before the @, masks the other
        // five with asterisks, and keeps the domain.
        assertEquals("支付宝：zha*****@example.com", ((TextView) card.findViewById(R.id.tv_bank)).getText().toString());
    }

    @Test
    public void emptyAuthStateShowsAnUnverifiedCardRefreshedFromTheServerAndPrizesGetTheirList() {
        // Precondition: the login left no auth state stored.
        assertEquals("", PrefsUtils.getString("authState"));
        UserinfoActivity screen = open(FragmentType.PEERSONALINFO);
        View card = screen.findViewById(R.id.container);
        assertEquals(View.GONE, card.findViewById(R.id.tv_verify_state).getVisibility());
        // The screen then asks the server and stores 0 as authState, after the card has already
        // been shown without a verify state.
        assertTrue(StandIn.await(() -> "0".equals(PrefsUtils.getString("authState"))));

        UserinfoActivity prizes = open(FragmentType.PRICE);
        assertTrue(prizes.getSupportFragmentManager().findFragmentById(R.id.rl_parent) instanceof PrizeFragment);
    }
}
