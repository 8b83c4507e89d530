/*
 * Background thread that seeds the key database with 26 default buttons. It reads three parallel
 * string arrays (names, keys, codes) from resources and pairs each index with a drawable from a
 * fixed table. For each index it inserts one RemoteSummary through KeyDao. Once every insert is
 * done, it closes the DAO and dismisses papa.progressDialog, so that dialog must be set before the
 * thread starts.
 */
package com.tormevo.maxremote;

import android.content.res.Resources;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

class DefaultKeysThread extends Thread
{

    final MainActivity papa;

    DefaultKeysThread(MainActivity mainactivity)
    {
        super();
        papa = mainactivity;
    }

    @Override
    public void run()
    {
        Resources resources = papa.getResources();
        String names[] = resources.getStringArray(R.array.nomes_botoes);
        String keys[] = resources.getStringArray(R.array.teclas_iniciais);
        String codes[] = resources.getStringArray(R.array.codigos_iniciais);
        // Drawable per index: 4 minidirecional, 10 minibotao, 4 minirl and 8 minianalogico, which
        // makes 26 and matches the loop bound.
        int drawables[] = {
            R.drawable.minidirecional, R.drawable.minidirecional, R.drawable.minidirecional, R.drawable.minidirecional,
            R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao,
            R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao,
            R.drawable.minibotao, R.drawable.minibotao,
            R.drawable.minirl, R.drawable.minirl, R.drawable.minirl, R.drawable.minirl,
            R.drawable.minianalogico, R.drawable.minianalogico, R.drawable.minianalogico, R.drawable.minianalogico,
            R.drawable.minianalogico, R.drawable.minianalogico, R.drawable.minianalogico, R.drawable.minianalogico
        };
        KeyDao keydao = new KeyDao(papa);
        keydao.open();
        // i runs from 0 to 25, so each string array needs at least 26 entries or the indexing
        // throws.
        int i = 0;
        do
        {
            if(i >= 26)
            {
                // The DAO is closed and the dialog dismissed only after the last insert.
                keydao.close();
                papa.progressDialog.dismiss();
                return;
            }
            // The index field gets the drawable id, the path gets the key text and the note gets
            // the code text.
            RemoteSummary remotesummary = new RemoteSummary();
            remotesummary.setIndex(drawables[i]);
            remotesummary.setName(names[i]);
            remotesummary.setPath(keys[i]);
            remotesummary.setNote(codes[i]);
            keydao.insert(remotesummary);
            i++;
        } while(true);
    }
}
