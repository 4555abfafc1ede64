package com.ralvozo.koolive.server;

import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server (see KooLiveServer): the schema, written from the app's operation
 * documents (graphql/), and the data fetchers that do each operation's work on the state.
 */
final class Schema {
    private Schema() {
    }

    static final String SDL = ""
            + "scalar TimeStampScalar\n"
            + "enum CampaignStatus { UNPUBLISHED CREATED STREAMING RUNNING FINISHED CANCELLED ERROR }\n"
            + "enum CampaignType { LIVE }\n"
            + "enum TaskStatus { CREATED RUNNING COMPLETED CALCULATED FINISHED CANCELLED ERROR }\n"
            + "enum MediaOrientation { PORTRAIT LANDSCAPE SQUARE }\n"
            + "enum CurrencyType { TWD USD MYR HKD SGD THB PHP VND BND MMK JPY KRW INR IDR CNY GBP EUR CAD }\n"
            + "enum LanguageType { NONE EN ZH_TW }\n"
            + "enum EmailSubscribeStatus { UNSUBSCRIBED SUBSCRIBED }\n"
            + "type Query {\n"
            + "  systemInfo: SystemInfo\n"
            + "  me: Me\n"
            + "  merchant: Merchant\n"
            + "  license: License\n"
            + "  campaignList(input: CampaignListInput): [LiveCampaignNode]\n"
            + "  liveCampaign(input: LiveCampaignInput!): LiveCampaignNode\n"
            + "}\n"
            + "type Mutation {\n"
            + "  loginByFb(input: LoginByFbInput!): LoginPayload\n"
            + "  logout(input: LogoutInput!): LogoutPayload\n"
            + "  updateMerchant(input: UpdateMerchantInput!): Merchant\n"
            + "  liveCampaign: LiveCampaignMutation\n"
            + "}\n"
            + "input CampaignListInput { status: [CampaignStatus] type: [CampaignType] }\n"
            + "input LiveCampaignInput { id: String! }\n"
            + "input LoginByFbInput { accessToken: String! }\n"
            + "input LogoutInput { refreshToken: String! }\n"
            + "input UpdateMerchantInput { email: String country: String phone: String lineId: String"
            + " currency: CurrencyType language: LanguageType emailSubscribe: EmailSubscribeStatus }\n"
            + "input StartLiveInput { id: String! mediaOrientation: MediaOrientation }\n"
            + "input LiveIdInput { id: String! }\n"
            + "input UpdateLiveInput { id: String! tickerName: String }\n"
            + "type SystemInfo { demandVersion: DemandVersion }\n"
            + "type DemandVersion { android: PlatformVersion }\n"
            + "type PlatformVersion { versionCode: Int storeUrl: String }\n"
            + "type Me { username: String id: String permission: Permission }\n"
            + "type Permission { isTickerHidden: Boolean isPopupStoreAllowed: Boolean }\n"
            + "type Merchant { email: String country: String phone: String lineId: String currency: CurrencyType"
            + " language: LanguageType emailSubscribe: EmailSubscribeStatus }\n"
            + "type License { plusoneActivityKeywordAmountPerCampaignLimit: Int }\n"
            + "type LoginPayload { resourceToken: String refreshToken: String }\n"
            + "type LogoutPayload { ok: Boolean }\n"
            + "type LiveCampaignMutation {\n"
            + "  start(input: StartLiveInput!): LiveStatusPayload\n"
            + "  finish(input: LiveIdInput!): LiveStatusPayload\n"
            + "  cancel(input: LiveIdInput!): LiveStatusPayload\n"
            + "  update(input: UpdateLiveInput!): TickerPayload\n"
            + "}\n"
            + "type LiveStatusPayload { status: CampaignStatus }\n"
            + "type TickerPayload { tickerName: String }\n"
            + "type LiveCampaignNode { id: String name: String tickerName: String status: CampaignStatus"
            + " currentView: Int mediaOrientation: MediaOrientation currentTime: TimeStampScalar"
            + " createdAt: TimeStampScalar mediaList: [LiveMediaNode] activityList: [ActivityNode] }\n"
            + "union LiveMediaNode = FBPageLiveMediaNode | LineOaLiveMediaNode\n"
            + "type FBPageLiveMediaNode { pageToken: String rtmpStreamUrl: String }\n"
            + "type LineOaLiveMediaNode { rtmpStreamUrl: String }\n"
            + "union ActivityNode = PlusoneActivityNode | KeywordLotteryActivityNode | AutoReplyActivityNode\n"
            + "type PlusoneActivityNode { id: String name: String status: TaskStatus isVisible: Boolean"
            + " sequence: Int product: Product }\n"
            + "type Product { name: String variationList: [Variation] }\n"
            + "type Variation { name: String keyword: String price: Float buyLimit: Int }\n"
            + "type KeywordLotteryActivityNode { id: String name: String keyword: String tagAmount: Int"
            + " amount: Int status: TaskStatus duration: Int startedAt: TimeStampScalar isVisible: Boolean"
            + " sequence: Int operatedAt: TimeStampScalar campaign: CampaignTime participateList: [Participant] }\n"
            + "type AutoReplyActivityNode { id: String name: String status: TaskStatus keyword: String"
            + " replyMessage: String amount: Int duration: Int startedAt: TimeStampScalar isVisible: Boolean"
            + " sequence: Int campaign: CampaignTime }\n"
            + "type CampaignTime { currentTime: TimeStampScalar }\n"
            + "type Participant { response: ResponseNode isWinner: Int }\n"
            + "union ResponseNode = FBCommentResponseNode\n"
            + "type FBCommentResponseNode { fbName: String fbFromId: String }\n";

    @SuppressWarnings("unchecked")
    static RuntimeWiring wiring(ServerState state) {
        TypeResolver byTypename = env -> {
            Object typename = ((Map<String, Object>) env.getObject()).get("__typename");
            return (GraphQLObjectType) env.getSchema().getType(String.valueOf(typename));
        };
        return RuntimeWiring.newRuntimeWiring()
                .scalar(GraphQLScalarType.newScalar().name("TimeStampScalar")
                        .description("Epoch milliseconds").coercing(new EpochMillis()).build())
                .type("Query", t -> t
                        .dataFetcher("systemInfo", env -> state.systemInfo())
                        .dataFetcher("me", env -> state.merchant(merchant(env)))
                        .dataFetcher("merchant", env -> state.merchant(merchant(env)))
                        .dataFetcher("license", env -> {
                            merchant(env);
                            // Stands for the licence server: no licence is ever granted here.
                            throw new ServerError(ServerError.LICENSE_REFUSED, "no licence for this merchant");
                        })
                        .dataFetcher("campaignList", env -> {
                            Map<String, Object> input = env.getArgument("input");
                            return state.campaigns(merchant(env), input == null ? null : (List<?>) input.get("status"));
                        })
                        .dataFetcher("liveCampaign", env -> state.campaign(merchant(env), id(env))))
                .type("Mutation", t -> t
                        .dataFetcher("loginByFb", env -> state.loginByFb((String) input(env).get("accessToken")))
                        .dataFetcher("logout", env -> state.logout(merchant(env), (String) input(env).get("refreshToken")))
                        .dataFetcher("updateMerchant", env -> state.updateMerchant(merchant(env), input(env)))
                        .dataFetcher("liveCampaign", env -> Collections.singletonMap("merchantId", merchant(env))))
                .type("LiveCampaignMutation", t -> t
                        .dataFetcher("start", transition(state, Arrays.asList("CREATED"), "STREAMING"))
                        .dataFetcher("finish", transition(state, Arrays.asList("STREAMING"), "FINISHED"))
                        .dataFetcher("cancel", transition(state, Arrays.asList("CREATED", "STREAMING"), "CANCELLED"))
                        .dataFetcher("update", env -> state.updateTicker(owner(env), id(env),
                                (String) input(env).get("tickerName"))))
                .type("LiveMediaNode", t -> t.typeResolver(byTypename))
                .type("ActivityNode", t -> t.typeResolver(byTypename))
                .type("ResponseNode", t -> t.typeResolver(byTypename))
                .build();
    }

    private static DataFetcher<Object> transition(ServerState state, List<String> from, String to) {
        return env -> state.transition(owner(env), id(env), from, to, input(env).get("mediaOrientation"));
    }

    private static String merchant(DataFetchingEnvironment env) {
        return ((RequestContext) env.getContext()).merchantId();
    }

    /** The merchant that the enclosing liveCampaign mutation field was resolved for. */
    @SuppressWarnings("unchecked")
    private static String owner(DataFetchingEnvironment env) {
        return (String) ((Map<String, Object>) env.getSource()).get("merchantId");
    }

    private static Map<String, Object> input(DataFetchingEnvironment env) {
        return env.getArgument("input");
    }

    private static String id(DataFetchingEnvironment env) {
        return (String) input(env).get("id");
    }

    /** TimeStampScalar: epoch milliseconds, written as a number. */
    private static final class EpochMillis implements Coercing<Object, Object> {
        @Override
        public Object serialize(Object value) {
            return value instanceof Number ? ((Number) value).longValue() : value;
        }

        @Override
        public Object parseValue(Object input) {
            return input;
        }

        @Override
        public Object parseLiteral(Object input) {
            return input;
        }
    }
}
