/*
 * Shows a menu of dictionary and translation entries. A tap opens TextbookmenuActivity, passing a
 * web address as the "url" extra and a heading as the "title" extra. onCreate inflates the layout,
 * binds thirteen LinearLayouts by id and gives each its own click listener. Every listener first
 * asks AppModel.sharedInstance whether the network is available; if it is not, the listener shows
 * a long Toast and starts nothing. The d0 entry points at a dictionary site, and the other twelve
 * point at the same translation page, each with a fixed source and target language pair.
 */
package com.velmetia.sasthracheppuapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetia.sasthracheppuapp.Models.AppModel;

public class DictionaryActivity extends AppCompatActivity {

    /**
     * Tapped like buttons though declared as LinearLayout. Each field is bound in onCreate and
     * given exactly one listener. findViewById returns null for an id that is not in the inflated
     * layout, so all thirteen ids must be present or the setOnClickListener calls throw
     * NullPointerException.
     */
    LinearLayout olamDictionaryButton, englishToMalayalamButton, malayalamToEnglishButton, malayalamToHindiButton, hindiToMalayalamButton, malayalamToUrduButton, urduToMalayalamButton, malayalamToTamilButton, tamilToMalayalamButton, malayalamToKannadaButton, kannadaToMalayalamButton, malayalamToArabicButton, arabicToMalayalamButton;

    /**
     * Only setup happens here. All navigation waits for the click listeners, and the activity
     * keeps no state of its own between taps.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because the lookups search the inflated
        // activity_dictionary hierarchy and find nothing until it exists.
        setContentView(R.layout.activity_dictionary);

        // getSupportActionBar returns null when the activity theme supplies no action bar, so this
        // call needs a theme that has one.
        getSupportActionBar().hide();

        // Each id must name a LinearLayout in activity_dictionary, or the assignment throws
        // ClassCastException. Ids d2 to d6 translate from Malayalam and d21 to d61 translate into
        // it. For English the order is reversed: d1 is English to Malayalam and d11 is Malayalam
        // to English.
        olamDictionaryButton =findViewById(R.id.d0);
        englishToMalayalamButton =findViewById(R.id.d1);
        malayalamToHindiButton =findViewById(R.id.d2);
        malayalamToUrduButton =findViewById(R.id.d3);
        malayalamToTamilButton =findViewById(R.id.d4);
        malayalamToKannadaButton =findViewById(R.id.d5);
        malayalamToArabicButton =findViewById(R.id.d6);
        malayalamToEnglishButton =findViewById(R.id.d11);
        hindiToMalayalamButton =findViewById(R.id.d21);
        urduToMalayalamButton =findViewById(R.id.d31);
        tamilToMalayalamButton =findViewById(R.id.d41);
        kannadaToMalayalamButton =findViewById(R.id.d51);
        arabicToMalayalamButton =findViewById(R.id.d61);

        // The dictionary entry follows the same network check as the rest, but it opens the
        // dictionary site under its own title instead of "Dictionary".
        olamDictionaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    // This early return is what keeps the web screen from opening without a
                    // connection; nothing else in the listener runs.
                    return;
                }

                // These two extras are the only data handed to the next screen, so the receiving
                // activity has to look them up under exactly the keys "url" and "title".
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://olam.in/");
                intent.putExtra("title", "Olam Dictionary");
                startActivity(intent);
            }
        });

        // Malayalam to Hindi, bound to d2: sl=ml and tl=hi. The language settings sit after the
        // '#', in the fragment, which the page reads in the browser rather than sending to the
        // server.
        malayalamToHindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                // All twelve translation URLs share this prefix and differ only in the sl and tl
                // codes. A new language pair needs a copy of one listener with those two codes
                // changed, plus a matching id in the layout.
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ml&tl=hi");
                // All twelve translation entries share this title, so the receiving screen cannot
                // tell the language pair from it; only the URL carries it.
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // English to Malayalam, bound to d1: sl=en and tl=ml, the reverse of the pair used by d11.
        englishToMalayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                // Apart from its codes, this URL and its extras are the same as in the Malayalam
                // to Hindi listener above.
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=en&tl=ml");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Malayalam to Urdu, bound to d3: source ml, target ur.
        malayalamToUrduButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ml&tl=ur");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Malayalam to Tamil, bound to d4: source ml, target ta.
        malayalamToTamilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ml&tl=ta");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Malayalam to Kannada, bound to d5: source ml, target kn.
        malayalamToKannadaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ml&tl=kn");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Malayalam to Arabic, bound to d6: source ml, target ar.
        malayalamToArabicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ml&tl=ar");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Malayalam to English, bound to d11: sl=ml and tl=en, the reverse of d1.
        malayalamToEnglishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ml&tl=en");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Hindi to Malayalam, bound to d21: the d2 pair with sl and tl swapped, so sl=hi and
        // tl=ml.
        hindiToMalayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=hi&tl=ml");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Urdu to Malayalam, bound to d31: the d3 pair reversed, sl=ur and tl=ml.
        urduToMalayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ur&tl=ml");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Tamil to Malayalam, bound to d41: the d4 pair reversed, sl=ta and tl=ml.
        tamilToMalayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ta&tl=ml");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Kannada to Malayalam, bound to d51: the d5 pair reversed, sl=kn and tl=ml.
        kannadaToMalayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=kn&tl=ml");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

        // Arabic to Malayalam, bound to d61: the d6 pair reversed, sl=ar and tl=ml.
        arabicToMalayalamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check network availability
                if(!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(DictionaryActivity.this, TextbookmenuActivity.class);
                // The last of the twelve translation listeners; like the others it starts the
                // activity only after the network check has passed.
                intent.putExtra("url", "https://translate.google.co.in/#view=home&op=translate&sl=ar&tl=ml");
                intent.putExtra("title", "Dictionary");
                startActivity(intent);
            }
        });

    }
}
